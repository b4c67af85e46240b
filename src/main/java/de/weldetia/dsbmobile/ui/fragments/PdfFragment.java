/*
 * Shows a PDF stored as a raw app resource in a PDFView, with a page-number label that moves with
 * the scroll position. newInstance puts the resource id into the arguments, onCreate reads it
 * back, onViewCreated binds the views, and onActivityCreated opens the resource stream and loads
 * the document at currentPage. The fragment is its own load and page-change listener. loadComplete
 * hides the label for single-page documents, and onPageChanged updates the label and currentPage,
 * which onSaveInstanceState keeps across recreation.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import androidx.core.content.ContextCompat;

import de.weldetia.ihk.R;

import java.util.List;

public class PdfFragment extends Fragment implements OnLoadCompleteListener, OnPageChangeListener {

  /**
   * Page offset / index.
   */
  private int currentPage;
  private PDFView pdfView;
  private int resourceId;
  private LinearLayout pageIndexLayout;
  private TextView pageIndexText;
  private RelativeLayout pageIndexContainer;

  private void onPageScrolledHook(int page, float positionOffset,
      float pageOffset) {
    pdfView.getCurrentPage();
  }

  private void updatePageIndexOffset(int page, float pageOffset) {
    if (pageIndexLayout.getVisibility() == View.VISIBLE) {
      // The label moves within the container's free height.
      int offset = pageIndexContainer.getHeight() - pageIndexLayout.getHeight();
      // Example: a 1000 px container, a 100 px label and pageOffset 0.5 give 900 × 0.5 = 450 px;
      // an offset of 0 keeps the label at the top.
      pageIndexLayout.setTranslationY(pageOffset * offset);
    }
  }

  /**
   * resourceId also goes into the arguments, so a fragment that the system recreates reads it
   * back in onCreate.
   */
  public static PdfFragment newInstance(int resID) {
    PdfFragment fragment = new PdfFragment();
    fragment.setResourceId(resID);
    Bundle args = new Bundle();
    args.putInt("resourceId", resID);
    fragment.setArguments(args);
    return fragment;
  }

  private void setResourceId(int resourceId) {
    this.resourceId = resourceId;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      setResourceId(getArguments().getInt("resourceId"));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pdf, container, false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved zero-based under "currentPage", the same key onActivityCreated reads back.
    outState.putInt("currentPage", currentPage);
  }

  @SuppressLint("DefaultLocale")
  public void addOutlineItems(List<PdfDocument.Bookmark> listItems, String parent) {
    // Walks the bookmark tree depth-first, adding one dash to parent per level, so the children of
    // top-level items reached from a call with "-" receive "--".
    for (PdfDocument.Bookmark pdfOutlineItem : listItems) {
      if (pdfOutlineItem.hasChildren()) {
        // making a hierarchical list with "-" dash symbol
        addOutlineItems(pdfOutlineItem.getChildren(), parent + "-");
      }
    }
  }

  protected void bindViews(View view, Context context) {
    pdfView = view.findViewById(R.id.pdfViewer);
    pageIndexLayout = view.findViewById(R.id.ll_pdf_page_index);
    pageIndexText = view.findViewById(R.id.tv_pdf_page_index);
    pageIndexContainer = view.findViewById(R.id.rl_pdf_page_index);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(view, view.getContext());
  }

  @Override
  public void onPageChanged(int page, int pageCount) {
    // page is zero-based while the label is one-based: page 0 shows "1", and the last page of
    // five, page 4, shows "5".
    int pageNumber = page + 1;
    String pageIndex = Integer.toString(pageNumber);
    pageIndexText.setText(pageIndex);

    currentPage = page;
  }

  @Override
  public void loadComplete(int nbPages) {
    // A single-page document hides the label, so updatePageIndexOffset no longer moves it.
    if (pdfView.getPageCount() == 1) {
      pageIndexLayout.setVisibility(View.GONE);
    }

    pdfView.getDocumentMeta();
    List<PdfDocument.Bookmark> toc = pdfView.getTableOfContents();
    addOutlineItems(toc, "-");
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Starts at the first page unless the saved state holds the page shown before recreation.
    currentPage = 0;

    if (savedInstanceState != null) {
      currentPage = savedInstanceState.getInt("currentPage");
    }

    // pdfView is bound in onViewCreated, which runs before onActivityCreated; the check skips
    // loading when there is no view or context.
    if (getContext() != null && pdfView != null) {
      pdfView.useBestQuality(true);

      pdfView.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorBackgroundDark)));
      // The stream comes from the raw resource id taken from the arguments in onCreate.
      PDFView.Configurator pdf = pdfView.fromStream(getContext().getResources().openRawResource(resourceId));
      pdf.defaultPage(currentPage);
      pdf.enableSwipe(true);
      pdf.enableDoubletap(true);
      pdf.enableAnnotationRendering(true);
      pdf.onDraw((canvas, pageWidth, pageHeight, displayedPage) -> onPageScrolledHook(displayedPage, pageWidth, pageHeight));
      pdf.onPageScroll((page, offset) -> {
        updatePageIndexOffset(page, offset);
      });
      // Registering this fragment routes loadComplete and onPageChanged to the methods above;
      // load() then starts rendering at currentPage.
      pdf.onLoad(this);
      pdf.onPageChange(this);
      pdf.load();
    }
  }

}
