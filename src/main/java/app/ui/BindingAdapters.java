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

import com.bumptech.glide.load.DataSource;
import com.selrilix.english.translator.model.WordImage;

import e.b.j0;
import e.n.d_2;

import f.d.a.b;
import f.d.a.s.f_2;
import f.d.a.s.g_2;

import app.ads.LanguageResources;
import app.data.Book;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapters bound from layouts by attribute name.
 */
public class BindingAdapters {

    private static final String TAG = "w";

    private static String thumbUrl(long wordId, int index) {
        return "http://images.example:3000/thumb/" + wordId + "-thumb" + (index + 1) + ".jpg";
    }

    @d_2("headerTitle")
    public static void bindHeaderTitle(TextView tv, Book book) {
        tv.setText(book.getHeaderPrefix() + " - " + book.getName());
    }

    @d_2("visible")
    public static void bindVisible(View v, boolean isVisible) {
        // INVISIBLE keeps the view's space; "visibility" below uses GONE, which drops it from
        // layout.
        v.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @d_2({"loadImage", "placeholder", "error"})
    public static void bindLoadImage(ImageView view, String url, int placeholderResId, int errorResId) {
        // With no URL, the placeholder is shown, else the error drawable, else the view is left as
        // it is. Resource ids of 0 or less mean "none".
        if (TextUtils.isEmpty(url)) {
            if (placeholderResId > 0) {
                view.setImageResource(placeholderResId);
            } else if (errorResId > 0) {
                view.setImageResource(errorResId);
            }

            return;
        }

        g_2 requestOptions = new g_2().J();
        if (placeholderResId > 0) {
            requestOptions.I0(placeholderResId);
        }

        if (errorResId > 0) {
            requestOptions.F(errorResId);
        }

        b.D(view.getContext())
                .d(Uri.parse(url))
                .a(requestOptions)
                .x1(new f_2<Drawable>() {
                    // A loaded image is cropped to fill the view; on failure, the error drawable
                    // is centered without cropping.
                    @Override
                    public boolean d(Drawable resource, Object model, f.d.a.s.j.p<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return false;
                    }

                    @Override
                    public boolean c(@j0 f.d.a.o.l.p e, Object model, f.d.a.s.j.p<Drawable> target, boolean isFirstResource) {
                        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        return false;
                    }
                })
                .v1(view);
    }

    @d_2({"wordImage", "index"})
    public static void bindWordImage(ImageView view, WordImage wordImage, int index) {
        // When no image bytes are available, the view keeps whatever it showed before.
        byte[] image = wordImage != null ? wordImage.getImageAt(index) : null;
        if (image != null) {
            view.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
    }

    @d_2("date")
    public static void bindDate(TextView view, long date) {
        // date is epoch milliseconds, shown as month/day in the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.getDefault());
        view.setText(formatter.format(new Date(date)));
    }

    @d_2("visibility")
    public static void bindVisibility(View view, boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @d_2("src")
    public static void bindSrc(ImageView view, int resId) {
        // Context.getDrawable exists from Lollipop on; older releases use Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setImageDrawable(view.getContext().getDrawable(resId));
        } else {
            view.setImageDrawable(view.getResources().getDrawable(resId));
        }
    }

    @d_2("localText")
    public static void bindLocalText(TextView view, String bookId) {
        view.setText(LanguageResources.getBookName(view.getContext(), bookId));
    }

    @d_2({"translates", "index", "numberText"})
    public static void bindTranslates(TextView view, List<String> translates, int index, int numberTextId) {
        // Example: with two entries, index 2 gives "" and hides the numbering view, which is
        // looked up in the same parent.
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
