package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the web page fragments (SimpleWebFragment, TranslationWebFragment); they hold
 * nothing in it yet.
 */
public class TranslationViewModel extends ViewModel {
}
