package shopapi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

/** Plain pictures for the API stand-in: placeholder shapes for image URLs and the slider captcha's two images. */
final class Pictures {
    /** Captcha background width and height, and the piece's side. */
    static final int W = 300, H = 150, P = 50;

    private Pictures() {
    }

    /** A 200 px square in a colour taken from the name, with one shape on it. */
    static byte[] placeholder(String name) {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paint(img);
        g.setColor(Color.getHSBColor((h & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, 200, 200);
        g.setColor(Color.getHSBColor((h & 0xff) / 255f, 0.6f, 0.7f));
        if ((h >>> 8) % 2 == 0) g.fillOval(50, 50, 100, 100);
        else g.fillRect(55, 55, 90, 90);
        return png(img);
    }

    /** [background with a dark hole at x,y; the piece cut from the same spot]. */
    static byte[][] captcha(int x, int y, Random rnd) {
        BufferedImage big = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paint(big);
        g.setColor(new Color(0xBFD8C8));
        g.fillRect(0, 0, W, H);
        for (int i = 0; i < 12; i++) {
            g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.5f, 0.85f));
            g.fillOval(rnd.nextInt(W), rnd.nextInt(H), 20 + rnd.nextInt(50), 20 + rnd.nextInt(50));
        }
        BufferedImage piece = new BufferedImage(P, P, BufferedImage.TYPE_INT_RGB);
        Graphics2D pg = paint(piece);
        pg.drawImage(big.getSubimage(x, y, P, P), 0, 0, null);
        pg.setColor(Color.WHITE);
        pg.drawRect(0, 0, P - 1, P - 1);
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(x, y, P, P);
        return new byte[][]{png(big), png(piece)};
    }

    private static Graphics2D paint(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
