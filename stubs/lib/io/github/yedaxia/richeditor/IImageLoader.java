/*
 * Stand-in for the RichTextEditor library's IImageLoader (not served): shows a picked picture.
 */
package io.github.yedaxia.richeditor;

import android.net.Uri;
import android.widget.ImageView;

public interface IImageLoader {
    void loadIntoImageView(ImageView imageView, Uri uri);
}
