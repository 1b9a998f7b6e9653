/*
 * Downloads a replacement thumbnail database from the configured image server and swaps it in. The
 * Done button starts a DownloadTask, which streams the file into extra_thumbnails.db while
 * reporting percentages. It then closes ThumbnailsDatabases, renames the current thumbnails.db to
 * .bak and renames the temporary file into its place. On success the extra-images setting is
 * turned on and MainActivity restarts on its first screen with the current word. On failure the
 * screen resets for a retry. Cancel, back and onStop cancel a running task, whose onCancelled
 * finishes the activity.
 */
package com.selrilix.english.translator.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.english.translator.R;
import com.selrilix.english.translator.db.ThumbnailsDatabases;
import com.selrilix.english.translator.model.Word;

import com.selrilix.english.translator.FragmentUtils;
import com.selrilix.english.translator.Logger;
import app.ui.binding.ActivityDownloadImagesBinding;
import app.ads.SettingsManager;
import app.ui.ThemedActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class DownloadImagesActivity extends ThemedActivity<ActivityDownloadImagesBinding> {

    private static final String TAG = DownloadImagesActivity.class.getSimpleName();

    private DownloadTask downloadTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBinding(R.layout.activity_download_images);

        binding.cancelButton.setOnClickListener(v -> cancelDownload());
        binding.doneButton.setOnClickListener(v -> startDownload());

        // Marked as confirmed as soon as the screen opens, before any download and whatever its
        // outcome.
        SettingsManager.getInstance(getApplicationContext())
            .setExtraImagesConfirmed(true);

    }

    @Override
    public void onStop() {
        // Leaving the screen cancels the download, and onCancelled then finishes the activity.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        cancelDownload();
    }

    private void onCancelClicked(View view) {
        cancelDownload();
    }

    private void onDownloadClicked(View view) {
        startDownload();
    }

    /**
     * The toast appears on every call. A running task is cancelled, and the activity closes
     * through onCancelled; with no task, it finishes directly.
     */
    private void cancelDownload() {
        Toast.makeText(this, R.string.mgs_download_images, Toast.LENGTH_LONG).show();
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }
        else {
            finish();
        }
    }

    private void startDownload() {
        // Hiding Done keeps a second task from starting while one runs; it is shown again only on
        // failure.
        binding.doneButton.setVisibility(View.GONE);
        downloadTask = new DownloadTask();
        downloadTask.execute();
    }

    public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

        @Override
        public void onPreExecute() {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.label.setVisibility(View.VISIBLE);
        }

        @Override
        public Boolean doInBackground(String... params) {

            int count;
            long total = 0;

            try {

                URL url = new URL(SettingsManager.getInstance(DownloadImagesActivity.this).getImagesServerUrl() + "/thumb/thumbnails.db");
                URLConnection connection = url.openConnection();
                connection.connect();

                // Returns -1 when the server sends no length, which the progress check below
                // handles.
                int lengthOfFile = connection.getContentLength();

                // The temporary file sits in the database directory itself, next to thumbnails.db,
                // for the renames that follow. If that directory neither exists nor can be
                // created, nothing is written.
                File tmpDestination = getDatabasePath("extra_thumbnails.db");
                try (InputStream input = new BufferedInputStream(connection.getInputStream())) {
                    if (tmpDestination.getParentFile().exists() || tmpDestination.getParentFile().mkdirs()) {

                        try (OutputStream output = new FileOutputStream(tmpDestination)) {

                            byte data[] = new byte[1024];

                            while ((count = input.read(data)) != -1) {

                                // Checked once per 1,024-byte chunk; returning here leaves the
                                // partial temporary file behind.
                                if (isCancelled()) {
                                    return false;
                                }

                                total += count;
                                // Without a content length (-1) there is no percentage to show.
                                if (lengthOfFile > 0) {
                                    // Example: 512,000 of 1,024,000 bytes gives 512,000 × 100 /
                                    // 1,024,000 = 50. The float arithmetic keeps the product from
                                    // overflowing an int.
                                    publishProgress((int) (total * 100f / lengthOfFile));
                                }

                                output.write(data, 0, count);
                            }

                            output.flush();
                        }
                    }
                }

                // The open database is closed before its file is renamed. Both renames must
                // succeed: if no thumbnails.db exists, the first rename fails, the &&
                // short-circuits and the task reports false.
                ThumbnailsDatabases.getInstance(DownloadImagesActivity.this).close();
                if (getDatabasePath("thumbnails.db").renameTo(getDatabasePath("thumbnails.db.bak")) &&
                    tmpDestination.renameTo(getDatabasePath("thumbnails.db"))) {

                    return true;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached after any IOException or a failed rename.
            return false;
        }

        /**
         * Called on cancel
         */
        @Override
        public void onCancelled() {
            finish();
        }

        /**
         * Called on progress change
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            binding.progressBar.setProgress(progress[0]);
            // Shows the value with a percent sign, for example 42 as "42%".
            binding.label.setText(String.format(Locale.getDefault(), "%d%%", progress[0]));
        }

        /**
         * Called on download completed
         */
        @Override
        public void onPostExecute(Boolean result) {
            Logger.log(TAG, "onPostExecute() " + result);
            if (result) {
                SettingsManager.getInstance(getApplicationContext()).setExtraImages(getApplication(), true);
                // isDestroyed exists only from API 17, so older devices skip the check and always
                // start MainActivity.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed()) {
                    Intent mainIntent = new Intent(DownloadImagesActivity.this, MainActivity.class);
                    // CLEAR_TOP removes any activities above an existing MainActivity, so this
                    // screen does not stay on the back stack.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainIntent.putExtra(MainActivity.START_SCREEN_EXTRA, MainActivity.SCREEN_FIRST);
                    mainIntent.putExtra(Word.class.getSimpleName(),
                            SettingsManager.getInstance(DownloadImagesActivity.this).getCurrentWord());
                    startActivity(mainIntent);
                }
            }
            else {
                FragmentUtils.showSnackbar(true, binding.getRoot(), "Download failed!", Snackbar.LENGTH_LONG);
                // Clearing the task makes a later cancel finish directly, and the lines that
                // follow restore the initial layout for a retry.
                downloadTask = null;
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.label.setText("0%");
                binding.label.setVisibility(View.INVISIBLE);
                binding.doneButton.setVisibility(View.VISIBLE);
            }
        }

    }
}
