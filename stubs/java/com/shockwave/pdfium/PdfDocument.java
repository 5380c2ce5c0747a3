// Stand-in for pdfium-android's com.shockwave.pdfium.PdfDocument (com.github.barteksc:pdfium-android).
// Maven Central serves that library only as an AAR whose renderer is Android native code (libjniPdfium,
// libmodpdfium for bionic), which a desktop JVM cannot load. Here a document is an Apache PDFBox
// PDDocument (org.apache.pdfbox:pdfbox, pure Java); PdfiumCore does the work. The app only passes
// instances between PdfiumCore's methods, so the class has no public members.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.util.HashSet;
import java.util.Set;

public class PdfDocument {
    PDDocument document;
    PDFRenderer renderer;
    /** the descriptor the document was opened from; closeDocument closes it, as pdfium does */
    ParcelFileDescriptor parcelFileDescriptor;
    /** pages opened with openPage: sizes are read and pages rendered only for those */
    final Set<Integer> openedPages = new HashSet<>();

    PdfDocument() {
    }
}
