// Stand-in for pdfium-android's com.shockwave.pdfium.PdfiumCore (com.github.barteksc:pdfium-android).
// Maven Central serves that library only as an AAR whose renderer is Android native code (bionic
// .so files), which a desktop JVM cannot load. This one reads the PDF with Apache PDFBox
// (org.apache.pdfbox:pdfbox, pure Java), renders a page with PDFBox's PDFRenderer into a
// java.awt.image.BufferedImage and copies the pixels into the android.graphics.Bitmap with setPixels.
// Only the members the app calls (module_main's MyFileViewModel, MyPdfViewModel,
// PrintRecordFileViewModel) are here, behaving as pdfium's do:
//  - newDocument(ParcelFileDescriptor) reads the whole file behind the descriptor; a file that is
//    not a PDF, or is encrypted with a password, throws an IOException;
//  - a page's size and rendering need openPage first (pdfium answers 0 and renders nothing for a
//    page that is not open);
//  - sizes are in PDF points (1/72 inch) of the page's crop box, turned by its /Rotate;
//  - renderPageBitmap draws the page scaled to drawSizeX x drawSizeY with its top left corner at
//    (startX, startY), on white, over what part of that area lies inside the bitmap;
//  - closeDocument closes the document and the descriptor it was opened from; like pdfium's it
//    does not accept null.
// PDFBox documents are not thread-safe; like pdfium's, all calls go through one lock.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class PdfiumCore {
    private static final String TAG = PdfiumCore.class.getName();
    private static final Object lock = new Object();

    public PdfiumCore(Context ctx) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        byte[] bytes = readAll(fd.getFileDescriptor());
        PdfDocument document = new PdfDocument();
        synchronized (lock) {
            document.document = Loader.loadPDF(bytes);
            document.renderer = new PDFRenderer(document.document);
        }
        document.parcelFileDescriptor = fd;
        return document;
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.document.getNumberOfPages();
        }
    }

    /** Opens the page (once) and answers a handle to it; an index outside the document throws. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            if (pageIndex < 0 || pageIndex >= doc.document.getNumberOfPages()) {
                throw new IndexOutOfBoundsException(
                        "page " + pageIndex + " of " + doc.document.getNumberOfPages());
            }
            doc.openedPages.add(pageIndex);
            return pageIndex + 1L;
        }
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        synchronized (lock) {
            return doc.openedPages.contains(index) ? (int) pageSize(doc, index)[0] : 0;
        }
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        synchronized (lock) {
            return doc.openedPages.contains(index) ? (int) pageSize(doc, index)[1] : 0;
        }
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        synchronized (lock) {
            if (!doc.openedPages.contains(pageIndex)) {
                Log.e(TAG, "page " + pageIndex + " is not open");
                return;
            }
            // the part of the drawing area that lies inside the bitmap
            int left = Math.max(0, startX), top = Math.max(0, startY);
            int right = Math.min(bitmap.getWidth(), startX + drawSizeX);
            int bottom = Math.min(bitmap.getHeight(), startY + drawSizeY);
            int width = right - left, height = bottom - top;
            if (width <= 0 || height <= 0 || drawSizeX <= 0 || drawSizeY <= 0) {
                return;
            }
            float[] size = pageSize(doc, pageIndex);
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            try {
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, width, height);
                // PDFRenderer clears the page's area with the background color before drawing
                g.setBackground(Color.WHITE);
                g.translate(startX - left, startY - top);
                doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
                doc.renderer.renderPageToGraphics(pageIndex, g,
                        drawSizeX / size[0], drawSizeY / size[1], RenderDestination.VIEW);
            } catch (IOException e) {
                Log.e(TAG, "page " + pageIndex + " could not be rendered", e);
                return;
            } finally {
                g.dispose();
            }
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            bitmap.setPixels(pixels, 0, width, left, top, width, height);
        }
    }

    public void closeDocument(PdfDocument doc) {
        Objects.requireNonNull(doc, "doc");
        synchronized (lock) {
            doc.openedPages.clear();
            try {
                if (doc.document != null) doc.document.close();
            } catch (IOException ignored) {
            }
            doc.document = null;
            doc.renderer = null;
            if (doc.parcelFileDescriptor != null) {
                try {
                    doc.parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
                doc.parcelFileDescriptor = null;
            }
        }
    }

    /** width and height in points of the page's crop box as shown, i.e. after its /Rotate */
    private static float[] pageSize(PdfDocument doc, int index) {
        PDPage page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = ((page.getRotation() % 180) + 180) % 180 == 90;
        return turned ? new float[]{box.getHeight(), box.getWidth()}
                : new float[]{box.getWidth(), box.getHeight()};
    }

    /** the whole file behind the descriptor, read from its start; the descriptor stays open */
    private static byte[] readAll(FileDescriptor fd) throws IOException {
        FileChannel channel = new FileInputStream(fd).getChannel();
        long size = channel.size();
        if (size > Integer.MAX_VALUE - 8) throw new IOException("file too large: " + size);
        ByteBuffer buffer = ByteBuffer.allocate((int) size);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, buffer.position()) < 0) break;
        }
        if (buffer.hasRemaining()) throw new IOException("file ended early");
        return buffer.array();
    }
}
