/*
 * One shared instance holds the code of the last picture made. Each createBitmap() call replaces
 * it, so getCode() matches only the most recent picture, and making a new one makes the code of an
 * earlier picture invalid. Each picture is a 240x90 bitmap with four characters spaced over five
 * equal columns, each tilted and coloured at random, with five random lines drawn over them.
 */
package cn.valsatix.konggangproject.View;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local picture captcha for the login screen. createBitmap() makes a new random code and draws it
 * with noise lines; getCode() returns the code of the last picture. Letters that look alike
 * (0/O, 1/I/l) are left out.
 */
public class SecurityCode {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 90;
    private static final int LINE_COUNT = 5;
    private static final int FONT_SIZE = 60;

    private static SecurityCode instance;

    private final Random random = new Random();
    private String code = "";

    /**
     * The instance is created lazily and lives as long as the process, so every caller shares the
     * same current code.
     */
    public static synchronized SecurityCode getInstance() {
        if (instance == null) {
            instance = new SecurityCode();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // step = 240 / 5 = 48. Character i starts at 24 + 48*i plus 0..23, so the fourth lands at
        // 168..191 and the fifth column is left free for the glyph's width.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            float x = step / 2f + i * step + random.nextInt(step / 2);
            // The baseline is 45 + 20 plus nextInt(15) - 7.5, so it falls between 57.5 and 71.5 on
            // the 90-pixel height.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(HEIGHT / 6) - HEIGHT / 12f;
            canvas.save();
            // The tilt is -15..15 degrees about the glyph's own baseline point. save/restore keeps
            // one character's rotation from carrying over to the next.
            canvas.rotate(random.nextInt(31) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private int randomColor() {
        // Keeping each channel below 160 keeps text and lines darker than the (238, 238, 238)
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
