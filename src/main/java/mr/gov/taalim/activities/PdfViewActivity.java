/*
 * Shows one PDF file chosen by the caller. onCreate reads the "pdfName" and "filePath" extras,
 * puts the name in the toolbar title and then calls loadPDF, which opens the file in the layout's
 * PDF view on its first page. Tapping Up acts like the back button.
 */
package mr.gov.taalim.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import java.io.File;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.ActivityPdfViewBinding;

public class PdfViewActivity extends BaseActivity {

    private String filePath;
    private String pdfName;
    private ActivityPdfViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pdf_view, null, false);
        setContentView(binding.getRoot());

        pdfName = getIntent().getStringExtra("pdfName");
        filePath = getIntent().getStringExtra("filePath");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(pdfName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadPDF();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void loadPDF() {

        // loadPDF must run after both extras are read, because filePath is used as the parent
        // directory and pdfName as the file name inside it.
        File file = new File(filePath, pdfName);

        binding.pdfView.fromFile(file)
                .enableSwipe(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .load();
    }

}
