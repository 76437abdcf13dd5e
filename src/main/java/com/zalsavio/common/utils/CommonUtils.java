/*
 * Stateless static helpers used across screens: reading and checking text, Glide image loading,
 * shake feedback, price and number masking, font metrics, phone calls, the invite QR code, and
 * small string and date formats.
 */
package com.zalsavio.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static String getString(TextView view) {
        // The shown text is trimmed, so a field holding only spaces counts as empty in isEditView.
        return view.getText().toString().trim();
    }

    public static boolean isEditView(TextView view) {
        return getString(view).isEmpty();
    }

    public static void loadImage(String url, ImageView view) {
        // Glide ties the load to the view's lifecycle, so a later load into the same view replaces
        // the earlier one.
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(String url, ImageView view, int placeholder) {
        // Uses the same drawable while loading and on error.
        loadImage(url, view, placeholder, placeholder);
    }

    public static void loadImage(String url, ImageView view, int placeholder, int error) {
        Glide.with(view).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(view);
    }

    public static void startAnimator(View view, Techniques technique, int duration) {
        YoYo.with(technique).duration(duration).playOn(view);
    }

    // Shakes a field whose input is missing or wrong.
    public static void startAnimator(View view) {
        startAnimator(view, Techniques.Shake, 700);
    }

    // Fen to yuan, e.g. 1234 -> "12.34".
    public static String toPrice(int fen) {
        // Locale.US keeps the dot as separator; negative amounts keep the sign, so -5 gives -0.05.
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }

    // Keeps head leading and tail trailing characters and masks the rest, e.g. 138****5678.
    public static String getNumber(String s, int head, int tail) {
        // Too short to mask: "1234" with head 2 and tail 2 comes back unchanged, and so does null.
        if (s == null || s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        // One star per hidden character, so the length is kept.
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    // Bank card number as "**** **** **** 1234".
    public static String getNumber(String card) {
        // Always four star groups whatever the card length; four or fewer digits are returned as
        // given.
        if (card == null || card.length() <= 4) {
            return card;
        }
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    public static boolean isMobile(String s) {
        // Exactly 11 digits starting with 1; spaces, a plus sign or a country code make it fail.
        return s != null && s.matches("1\\d{10}");
    }

    // 6 to 16 letters or digits.
    public static boolean isPassword(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,16}");
    }

    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Full line height from the top of the ascent to the bottom of the descent; ascent is
        // negative, so the subtraction adds both parts.
        return fm.descent - fm.ascent;
    }

    public static float getFontlength(Paint paint, String text) {
        return paint.measureText(text == null ? "" : text);
    }

    // Distance from the top of the text box to the baseline.
    public static float getFontMargin(Paint paint) {
        return -paint.getFontMetrics().ascent;
    }

    public static String stringNullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE permission granted; NEW_TASK lets a
     * non-activity context start it.
     */
    @SuppressLint("MissingPermission")
    public static void callUp(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String[] listToString(List<String> list) {
        return list.toArray(new String[0]);
    }

    public static void showErrorHint(String error) {
        ToastUtil.show(error);
    }

    // QR code of the stored invite link, size px square; null without a link.
    public static Bitmap getInviteUrlBitmap(int size) {
        String url = PreferencesUtils.getString(Constant.LOGIN_inviteUrl);
        if (StringUtil.isNullOrEmpty(url)) return null;
        try {
            // Each module of the matrix becomes one black or white pixel of a size-by-size bitmap;
            // an encoding failure returns null.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    // Wraps an HTML fragment into a page that fits the screen width, for WebView.loadDataWithBaseURL.
    public static String getHtmlData(String body) {
        // Images shrink to the screen width keeping their ratio, long words wrap, and zooming is
        // off.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + body + "</body></html>";
    }

    // "yyyyMMddHHmmss" of the date, or of now for null.
    public static String getDate(Date date) {
        // Locale.US keeps ASCII digits; a new formatter on each call avoids sharing a
        // SimpleDateFormat across threads.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date == null ? new Date() : date);
    }
}
