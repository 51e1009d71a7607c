/*
 * Renders a diagnostic page as a text-only PDF off the main thread and emits the absolute path of
 * the written file on the main thread. createPdf does all the work inside one Observable. It draws
 * the title, and for an INFO request carrying a version page it adds one line per matching item,
 * starting a new page whenever the next line would pass the bottom margin. The document is written
 * to a "pdf" folder under the app's external files folder and closed before the path is emitted.
 */
package com.syvilio.tabscanap.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.bean.diag.CDispVersionBeanEvent;
import com.syvilio.tabscanap.bean.normal.PDFType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Writes a page of the engine as a PDF file in the background and hands on the file's path.
 */
public final class PdfHelper {
    private static final int PAGE_WIDTH = 595;
    private static final int PAGE_HEIGHT = 842;
    private static final int MARGIN = 40;
    private static final int LINE = 18;
    private static final PdfHelper INSTANCE = new PdfHelper();

    private PdfHelper() {
    }

    public static PdfHelper getInstance() {
        return INSTANCE;
    }

    /** INFO: the title, then "name: value" of each of the page's items under that title. */
    public Observable<Object> createPdf(PDFType type, String title, Object page) {
        return Observable.<Object>fromCallable(() -> {
            PdfDocument document = new PdfDocument();
            Paint paint = new Paint();
            paint.setTextSize(12);
            int number = 1;
            PdfDocument.Page pdfPage = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, number).create());
            Canvas canvas = pdfPage.getCanvas();
            int y = MARGIN;
            canvas.drawText(title, MARGIN, y, paint);
            if (type == PDFType.INFO && page instanceof CDispVersionBeanEvent) {
                for (CDispVersionBeanEvent.VersionItem item : ((CDispVersionBeanEvent) page).getItemList()) {
                    // A null title keeps every item; otherwise only items whose systemName equals
                    // the title are listed.
                    if (title != null && !title.equals(item.systemName)) {
                        continue;
                    }
                    y += LINE;
                    // Lines are 18 apart from a top of 40, so a page breaks once y passes 802:
                    // items 1 to 42 fit on the first page (y 58 to 796), and item 43 (y 814) opens
                    // page 2 at y 40.
                    if (y > PAGE_HEIGHT - MARGIN) {
                        document.finishPage(pdfPage);
                        pdfPage = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++number).create());
                        canvas = pdfPage.getCanvas();
                        y = MARGIN;
                    }
                    canvas.drawText(item.strName + ": " + item.strValue, MARGIN, y, paint);
                }
            }
            document.finishPage(pdfPage);
            File dir = new File(Utils.getApp().getExternalFilesDir(null), "pdf");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".pdf");
            // The document is closed even when writing fails; a thrown error reaches the
            // subscriber's onError instead of a path.
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } finally {
                document.close();
            }
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
