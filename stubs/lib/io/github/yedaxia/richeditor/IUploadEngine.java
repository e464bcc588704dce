/*
 * Stand-in for the RichTextEditor library's IUploadEngine (not served): uploads a picture and
 * tells the editor how it went.
 */
package io.github.yedaxia.richeditor;

import android.net.Uri;

public interface IUploadEngine {

    void uploadImage(Uri imageUri, UploadProgressListener uploadProgressListener);

    void cancelUpload(Uri imageUri);

    interface UploadProgressListener {
        void onUploadProgress(Uri imageUri, int progress);

        void onUploadSuccess(Uri imageUri, String url, int width, int height);

        void onUploadFail(Uri imageUri, String message);
    }
}
