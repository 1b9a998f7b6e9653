package app.data;

/**
 * Body of ApiService.postDevice. No caller reads it.
 */
public class ApiResponse {
}
