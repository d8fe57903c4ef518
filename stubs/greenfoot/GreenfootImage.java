// Stand-in for the Greenfoot engine: an image from images/ on the classpath, or a blank one.
package greenfoot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

public class GreenfootImage {
    final BufferedImage image;
    private String name = "blank";
    private Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

    public GreenfootImage(String file) {
        URL url = GreenfootImage.class.getResource("/images/" + file);
        try {
            image = url == null ? null : ImageIO.read(url);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read image " + file, e);
        }
        if (image == null) {
            throw new IllegalArgumentException("No image " + file);
        }
        name = file;
    }

    // 空白（白色）圖像
    public GreenfootImage(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // Greenfoot's blank image is fully transparent; this stub paints it white, so Num's panel
        // and the world background show as white.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.dispose();
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void drawString(String text, int x, int y) {
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        g.setFont(font);
        g.drawString(text, x, y);
        g.dispose();
    }

    // 圖像的來源檔名，讓執行與測試看得出演員顯示哪張圖
    public String toString() {
        return name;
    }
}
