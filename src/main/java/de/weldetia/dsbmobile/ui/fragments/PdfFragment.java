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
import com.github.barteksc.pdfviewer.h.c;
import com.github.barteksc.pdfviewer.h.d_2;
import com.shockwave.pdfium.a;

import de.weldetia.ihk.R;

import java.util.List;

/**
 * Shows the PDF stored as raw resource resourceId, with a page label that follows scrolling and
 * the current page.
 */
public class PdfFragment extends Fragment implements d_2, c {

  /**
   * Page offset / index.
   */
  private int currentPage;
  private PDFView pdfView;
  private int resourceId;
  private LinearLayout pageIndexLayout;
  private TextView pageIndexText;
  private RelativeLayout pageIndexContainer;

  public PdfFragment() {
    getClass().getSimpleName();
  }

  private void onPageScrolledHook(int page, float positionOffset,
      float pageOffset) {
    pdfView.B();
  }

  private void updatePageIndexOffset(int page, float pageOffset) {
    if (pageIndexLayout.getVisibility() == View.VISIBLE) {
      // The label moves within the container's free height. Example: a 1000 px container, a 100 px
      // label and pageOffset 0.5 give a 450 px shift.
      int offset = pageIndexContainer.getHeight() - pageIndexLayout.getHeight();
      pageIndexLayout.setTranslationY(pageOffset * offset);
    }
  }

  /**
   * resourceId is kept only in this field; it is not put in the arguments or the saved state.
   */
  public static PdfFragment newInstance(int resID) {
    PdfFragment fragment = new PdfFragment();
    fragment.setResourceId(resID);
    return fragment;
  }

  private void setResourceId(int resourceId) {
    this.resourceId = resourceId;
  }

  @Override
  public void B0(Bundle savedInstanceState) {
    super.B0(savedInstanceState);
  }

  @Override
  public View F0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pdf, container, false);
  }

  @Override
  public void X0(Bundle outState) {
    super.X0(outState);
    // Saved zero-based under "currentPage", the same key v0 reads back.
    outState.putInt("currentPage", currentPage);
  }

  @SuppressLint("DefaultLocale")
  public void addOutlineItems(List<a.a_2> listItems, String parent) {
    for (a.a_2 pdfOutlineItem : listItems) {
      if (pdfOutlineItem.b()) {
        // making a hierarchical list with "-" dash symbol
        addOutlineItems(pdfOutlineItem.a(), parent + "-");
      }
    }
  }

  protected void bindViews(View view, Context context) {
    pdfView = (PDFView) view.findViewById(R.id.pdfViewer);
    pageIndexLayout = (LinearLayout) view.findViewById(R.id.ll_pdf_page_index);
    pageIndexText = (TextView) view.findViewById(R.id.tv_pdf_page_index);
    pageIndexContainer = (RelativeLayout) view.findViewById(R.id.rl_pdf_page_index);
  }

  @Override
  public void a1(View view, Bundle savedInstanceState) {
    super.a1(view, savedInstanceState);
    bindViews(view, view.getContext());
  }

  @Override
  public void i(int page, int pageCount) {
    // page is zero-based and the label is one-based, so index 0 shows "1". currentPage stays
    // zero-based.
    int pageNumber = page + 1;
    String pageIndex = Integer.toString(pageNumber);
    pageIndexText.setText(pageIndex);

    currentPage = page;
  }

  @Override
  public void m(int nbPages) {
    // A single-page document hides the page label.
    if (pdfView.getPageCount() == 1) {
      pageIndexLayout.setVisibility(View.GONE);
    }

    pdfView.getDocumentMeta();
    List<a.a_2> toc = pdfView.getTableOfContents();
    addOutlineItems(toc, "-");
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);
    // Starts at the first page unless a saved page exists.
    currentPage = 0;

    if (savedInstanceState != null) {
      currentPage = savedInstanceState.getInt("currentPage");
    }

    // Nothing loads unless pdfView was already bound by bindViews.
    if (G() != null && pdfView != null) {
      pdfView.Z(true);

      pdfView.setBackground(new ColorDrawable(e.g.e.a.d(G(), R.color.colorBackgroundDark)));
      PDFView.b pdf = pdfView.C(G().getResources().openRawResource(resourceId));
      pdf.f(currentPage);
      pdf.g(true);
      pdf.h(true);
      pdf.i(true);
      pdf.n(this::onPageScrolledHook);
      pdf.m((page, offset) -> {
        updatePageIndexOffset(page, offset);
      });
      pdf.l(this);
      pdf.k(this);
      pdf.j();
    }
  }

}
