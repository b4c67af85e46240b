/*
 * Stand-in for the native part of the PDF viewer (PdfiumCore of pdfium-android), whose Android
 * libraries can't load on this JVM: the members the viewer calls. It reads the page count and the
 * page sizes from the document's page objects and draws each page as a plain white sheet; it has
 * no outline and no links. Compiled with the app in place of the library's class (see pom.xml);
 * named in the README.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
  private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
  private static final Pattern MEDIA_BOX =
      Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

  /** The page sizes of each open document, in points. */
  private final java.util.Map<PdfDocument, List<Size>> pages = new java.util.HashMap<>();

  public PdfiumCore(Context context) {
  }

  /**
   * The password is never used, so encrypted files open without a check, unlike Pdfium, which
   * needs it to open them.
   */
  public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
    try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        bytes.write(buffer, 0, n);
      }
      return newDocument(bytes.toByteArray(), password);
    }
  }

  public PdfDocument newDocument(byte[] data, String password) throws IOException {
    String text = new String(data, StandardCharsets.ISO_8859_1);
    if (!text.startsWith("%PDF")) {
      throw new IOException("not a PDF document");
    }
    Matcher box = MEDIA_BOX.matcher(text);
    // Every page gets the size of the first MediaBox found, unlike Pdfium, which gives each page
    // its own size.
    Size size = box.find()
        ? new Size((int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
            (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2))))
        : new Size(612, 792);
    List<Size> sizes = new ArrayList<>();
    for (Matcher page = PAGE.matcher(text); page.find(); ) {
      sizes.add(size);
    }
    PdfDocument document = new PdfDocument();
    synchronized (pages) {
      pages.put(document, sizes);
    }
    return document;
  }

  public int getPageCount(PdfDocument doc) {
    synchronized (pages) {
      return pages.get(doc).size();
    }
  }

  public long openPage(PdfDocument doc, int pageIndex) {
    doc.mNativePagesPtr.put(pageIndex, (long) pageIndex);
    return pageIndex;
  }

  public Size getPageSize(PdfDocument doc, int index) {
    synchronized (pages) {
      return pages.get(doc).get(index);
    }
  }

  public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
      int drawSizeX, int drawSizeY, boolean renderAnnot) {
    bitmap.eraseColor(Color.WHITE);
  }

  public void closeDocument(PdfDocument doc) {
    synchronized (pages) {
      pages.remove(doc);
    }
  }

  /**
   * An empty Meta, unlike Pdfium, which reads the document's title, author and similar fields.
   */
  public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
    return new PdfDocument.Meta();
  }

  public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
    return Collections.emptyList();
  }

  public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
    return Collections.emptyList();
  }

  /**
   * The rotate argument is ignored, unlike Pdfium, which maps coordinates according to the page
   * rotation.
   */
  public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
      int sizeY, int rotate, RectF coords) {
    Size page = getPageSize(doc, pageIndex);
    float scaleX = (float) sizeX / page.getWidth();
    float scaleY = (float) sizeY / page.getHeight();
    return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
        startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
  }
}
