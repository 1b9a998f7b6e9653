/*
 * Static data-binding adapters that bind layout attributes to views. Generated binding code calls
 * them whenever a bound value changes. They cover text built from a Book, two visibility variants,
 * URL images loaded through Glide, images stored as bytes, dates, drawable resources, localized
 * book names, and numbered translation lines whose number label is found through the parent view.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.selrilix.english.translator.model.WordImage;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.ads.LanguageResources;
import app.data.Book;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BindingAdapters {

    private static final String TAG = "w";

    /**
     * The index is zero-based while file numbers start at 1. For example, wordId 42 with index 0
     * gives .../thumb/42-thumb1.jpg.
     */
    private static String thumbUrl(long wordId, int index) {
        return "http://images.example:3000/thumb/" + wordId + "-thumb" + (index + 1) + ".jpg";
    }

    @BindingAdapter("headerTitle")
    public static void bindHeaderTitle(TextView view, Book book) {
        view.setText(book.getHeaderPrefix() + " - " + book.getName());
    }

    /**
     * Hides the view with INVISIBLE, so it keeps its layout space. The "visibility" adapter below
     * uses GONE instead.
     */
    @BindingAdapter("visible")
    public static void bindVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter({"loadImage", "placeholder", "error"})
    public static void bindLoadImage(ImageView view, String url, int placeholderResId, int errorResId) {
        // With no URL, the placeholder is preferred, then the error image. If neither id is
        // positive, the view is left unchanged.
        if (TextUtils.isEmpty(url)) {
            if (placeholderResId > 0) {
                view.setImageResource(placeholderResId);
            } else if (errorResId > 0) {
                view.setImageResource(errorResId);
            }

            return;
        }

        // Resource ids of zero or less are treated as absent and not applied.
        RequestOptions requestOptions = new RequestOptions().dontTransform();
        if (placeholderResId > 0) {
            requestOptions.placeholder(placeholderResId);
        }

        if (errorResId > 0) {
            requestOptions.error(errorResId);
        }

        Glide.with(view.getContext())
                .load(Uri.parse(url))
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    // The scale type follows the outcome: a loaded image is center-cropped and an
                    // error drawable is centered inside. Returning false lets Glide still set the
                    // drawable on the view.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        return false;
                    }
                })
                .into(view);
    }

    @BindingAdapter({"wordImage", "index"})
    public static void bindWordImage(ImageView view, WordImage wordImage, int index) {
        // A null WordImage or a missing image at that index leaves the view showing whatever it
        // had before.
        byte[] image = wordImage != null ? wordImage.getImageAt(index) : null;
        if (image != null) {
            view.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }

    @BindingAdapter("date")
    public static void bindDate(TextView view, long date) {
        // The date is taken as epoch milliseconds and shown as month/day in the default locale,
        // for example "03/05".
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.getDefault());
        view.setText(formatter.format(new Date(date)));
    }

    @BindingAdapter("visibility")
    public static void bindVisibility(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("src")
    public static void bindSrc(ImageView view, int resId) {
        // Context.getDrawable exists from API 21. Older versions fall back to
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setImageDrawable(view.getContext().getDrawable(resId));
        } else {
            view.setImageDrawable(view.getResources().getDrawable(resId));
        }
    }

    @BindingAdapter("localText")
    public static void bindLocalText(TextView view, String bookId) {
        view.setText(LanguageResources.getBookName(view.getContext(), bookId));
    }

    /**
     * numberTextId is the id of a sibling view, looked up through this view's parent. It shows the
     * line's number label and is hidden whenever this line has no text.
     */
    @BindingAdapter({"translates", "index", "numberText"})
    public static void bindTranslates(TextView view, List<String> translates, int index, int numberTextId) {
        // A null list or an index past its end yields no text. For example, [a, b] with index 2
        // shows "" and hides the label.
        String text = translates != null && translates.size() > index ? translates.get(index) : null;
        if (!TextUtils.isEmpty(text)) {
            ((ViewGroup) view.getParent()).findViewById(numberTextId).setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup) view.getParent()).findViewById(numberTextId).setVisibility(View.INVISIBLE);
            text = "";
        }

        view.setText(text);
        view.setSelected(true);
    }
}
