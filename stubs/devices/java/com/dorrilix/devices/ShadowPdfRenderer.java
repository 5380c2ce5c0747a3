/*
 * Stand-in for the device's PDF renderer: android.graphics.pdf.PdfRenderer draws through the
 * system's native pdfium, which Robolectric's host lacks. This Robolectric shadow (registered in
 * robolectric.properties) reads the document behind the descriptor with Apache PDFBox and renders
 * its pages in Java, as the system's does:
 *  - a file that is not a PDF throws IOException, one that needs a password SecurityException;
 *  - a page's size is in PDF points (1/72 inch); only one page may be open at a time;
 *  - render draws the page over what the bitmap holds: with no transform, scaled to fill the clip
 *    (or the whole bitmap), else placed by the transform (points to pixels) and cut by the clip.
 */
package com.dorrilix.devices;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
  @RealObject private PdfRenderer real;
  private PDDocument document;
  private PDFRenderer renderer;
  private ShadowPage openPage;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    try {
      document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    } catch (InvalidPasswordException e) {
      throw new SecurityException("password required or incorrect password", e);
    }
    renderer = new PDFRenderer(document);
  }

  @Implementation
  protected int getPageCount() {
    return document.getNumberOfPages();
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    if (document == null) throw new IllegalStateException("Already closed");
    if (openPage != null) throw new IllegalStateException("Current page not closed");
    if (index < 0 || index >= getPageCount()) throw new IllegalArgumentException("Invalid page index");
    PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
        ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    openPage = Shadow.extract(page);
    openPage.owner = this;
    return page;
  }

  @Implementation
  protected void close() {
    try {
      if (document != null) document.close();
    } catch (IOException ignored) {
      // the document was read whole; there is nothing left to release
    }
    document = null;
  }

  /** The system's page: its size in points and its drawing. */
  @Implements(PdfRenderer.Page.class)
  public static class ShadowPage {
    private ShadowPdfRenderer owner;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
      this.index = index;
    }

    private PDRectangle size() {
      PDRectangle box = owner.document.getPage(index).getCropBox();
      int rotation = owner.document.getPage(index).getRotation();
      return rotation % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
    }

    @Implementation
    protected int getIndex() {
      return index;
    }

    @Implementation
    protected int getWidth() {
      return (int) size().getWidth();
    }

    @Implementation
    protected int getHeight() {
      return (int) size().getHeight();
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
      Rect clip = destClip != null ? destClip : new Rect(0, 0, destination.getWidth(), destination.getHeight());
      AffineTransform place;
      if (transform == null) {
        place = AffineTransform.getTranslateInstance(clip.left, clip.top);
        place.scale(clip.width() / size().getWidth(), clip.height() / size().getHeight());
      } else {
        float[] m = new float[9];
        transform.getValues(m);
        place = new AffineTransform(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y], m[Matrix.MSKEW_X],
            m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]);
      }
      int width = destination.getWidth(), height = destination.getHeight();
      BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = page.createGraphics();
      try {
        g.setBackground(new java.awt.Color(0, 0, 0, 0));
        g.clipRect(clip.left, clip.top, clip.width(), clip.height());
        g.transform(place);
        owner.renderer.renderPageToGraphics(index, g, 1f);
      } catch (IOException e) {
        throw new IllegalStateException("page " + index + " could not be rendered", e);
      } finally {
        g.dispose();
      }
      // the page goes over what the bitmap already holds
      BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      int[] pixels = new int[width * height];
      destination.getPixels(pixels, 0, width, 0, 0, width, height);
      result.setRGB(0, 0, width, height, pixels, 0, width);
      Graphics2D over = result.createGraphics();
      over.setComposite(AlphaComposite.SrcOver);
      over.drawImage(page, 0, 0, null);
      over.dispose();
      destination.setPixels(result.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    @Implementation
    protected void close() {
      if (owner != null) owner.openPage = null;
    }
  }
}
