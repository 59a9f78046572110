/*
 * Shows the PDFs of one chapter loaded from the server and, on a tap, downloads the chosen PDF
 * into the app's "Books" folder and opens it in PdfViewActivity. onViewCreated attaches the
 * adapter and calls loadPdfs, which refills chapterPdfList from the response's "data" array, and
 * pull-to-refresh repeats that call. A tap records the item in pdfModel, passes the storage
 * permission check, then downLoadPDF parses the link and name and starts downLoadPdfInBackground.
 * That task validates the target path, downloads unless the file is already there, and ends in
 * viewPDF. The inherited mDialog stays open from the task's start until viewPDF or a failure path
 * closes it.
 */
package mr.gov.taalim.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mr.gov.taalim.R;
import mr.gov.taalim.activities.PdfViewActivity;
import mr.gov.taalim.adapters.ChapterPdfAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.async.AsyncTask;
import mr.gov.taalim.databinding.FragementPdfBinding;
import mr.gov.taalim.models.ChapterPdfModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.Constant;
import mr.gov.taalim.util.OnItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdfFragment extends BaseFragment {
    private FragementPdfBinding binding;
    private int chapterId;
    /**
     * Handed to chapterPdfAdapter when it is built; loadPdfs empties and refills this same list
     * and then notifies the adapter, so it must stay the same object.
     */
    private ArrayList<ChapterPdfModel> chapterPdfList = new ArrayList<>();
    private ChapterPdfAdapter chapterPdfAdapter;
    private SkeletonScreen skeletonScreen;
    /**
     * Item last tapped. It is kept in a field because the download may only start after the
     * permission callback, and the background task reads its title from here.
     */
    private ChapterPdfModel pdfModel;

    public PdfFragment() {
    }

    /**
     * Puts chapterId into the arguments Bundle as "chapter_id", the key onCreate reads; arguments
     * come back when the system re-creates the fragment.
     */
    public static PdfFragment newInstance(int chapterId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chapter_id", chapterId);
        PdfFragment frag = new PdfFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, so it has to come from
        // newInstance.
        chapterId = getArguments().getInt("chapter_id");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragementPdfBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        chapterPdfAdapter = new ChapterPdfAdapter(mActivity, chapterPdfList, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Recorded before the permission check so the item is still known if the download
                // starts from onRequestPermissionsResult.
                pdfModel = chapterPdfList.get(position);
                int permissionCheck = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // With write access already granted, the download starts immediately.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    downLoadPDF();
                } else {
                    // Request code 503 is the one matched in onRequestPermissionsResult;
                    // ImagesFragment, which gets the same results, uses 502.
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 503);
                }
            }
        });
        binding.rvList.setAdapter(chapterPdfAdapter);
        // When offline no request is made and no skeleton is bound; the empty list remains until a
        // refresh finds a connection.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            showSkeleton();
            loadPdfs();
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
        if (getActivity() != null && isAdded()) {
            setSwipeToRefresh();
        }
    }

    private void setSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every refresh binds a new skeleton before fetching. Offline, the spinner is
                // stopped here, since no callback will stop it.
                if (CommonUtils.isInternetAvailable(mActivity)) {
                    showSkeleton();
                    loadPdfs();
                } else {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows three shimmering placeholder rows over rvList. The screen is stored in skeletonScreen
     * so the load callbacks can hide it, and each call replaces the previous one.
     */
    private void showSkeleton() {
        skeletonScreen = Skeleton.bind(binding.rvList)
                .adapter(chapterPdfAdapter)
                .load(R.layout.skeleton_layout_lesson_image)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .count(3)
                .duration(1500)
                .frozen(false)
                .show();
    }

    /**
     * Fetches the PDF list for chapterId asynchronously. Both callbacks return early once the
     * fragment is no longer attached, so they never touch binding or resources without a host.
     */
    private void loadPdfs() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getChapterPdfList(String.valueOf(chapterId));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (getActivity() != null && isAdded()) {
                    // The list is emptied before the body is inspected. A null body or a non-array
                    // "data" such as {"data": null} therefore ends with no rows and the empty
                    // message.
                    chapterPdfList.clear();
                    skeletonScreen.hide();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (response.body() != null && response.body().get("data") instanceof JsonArray && response.body().get("data").getAsJsonArray() != null) {
                        Type listType = new TypeToken<List<ChapterPdfModel>>() {
                        }.getType();
                        // Each array element is mapped to a ChapterPdfModel by Gson; an empty
                        // array adds nothing.
                        ArrayList<ChapterPdfModel> tempList = new Gson().fromJson(response.body().get("data").getAsJsonArray(), listType);
                        if (tempList != null && !tempList.isEmpty()) {
                            chapterPdfList.addAll(tempList);
                        }
                    }
                    chapterPdfAdapter.notifyDataSetChanged();
                    // Every successful response leaves exactly one of the list and the empty
                    // message visible.
                    if (chapterPdfList.size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        binding.rvList.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvList.setVisibility(View.GONE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // Failure keeps whatever rows were shown. Only the skeleton and spinner are
                // stopped, and the empty message and a toast appear.
                if (getActivity() != null && isAdded()) {
                    skeletonScreen.hide();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only 503 is acted on; any other request code leaves the switch without effect. Checking
        // the length first covers a cancelled request, whose grantResults can be empty.
        switch (requestCode) {
            case 503:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downLoadPDF();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_permission_msg_pdf), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Reads the link and name from the first object of the tapped item's PDF JSON. For example,
     * [{"download_link":"p/c.pdf","original_name":"c.pdf"}] yields "p/c.pdf" and "c.pdf". An empty
     * array or a missing key raises JSONException, leaving both null so the toast below is shown.
     */
    private void downLoadPDF() {
        if (pdfModel != null) {
            String pdfUrl = null;
            String pdfName = null;
            try {
                if (pdfModel.getPdf() != null) {
                    JSONArray jsonArray = new JSONArray(pdfModel.getPdf());
                    pdfUrl = (String) jsonArray.getJSONObject(0).get("download_link");
                    pdfName = (String) jsonArray.getJSONObject(0).get("original_name");

                    Log.d("URL", pdfUrl);
                    Log.d("Name", pdfName);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A blank link would request only the base URL, and a blank name would point the file
            // at its folder, so blank values are treated as missing.
            if (pdfUrl == null || pdfUrl.trim().isEmpty() || pdfName == null || pdfName.trim().isEmpty()) {
                Toast.makeText(getActivity(), "Not getting proper PDF", Toast.LENGTH_SHORT).show();
            } else {
                if (getActivity() != null && isAdded()) {
                    downLoadPdfInBackground(pdfUrl, pdfName);
                }
            }
        }
    }

    /**
     * Dismisses the dialog shown by onPreExecute and opens the viewer with the folder in
     * "filePath" and the file name in "pdfName".
     */
    private void viewPDF(String name, String path) {
        mDialog.dismiss();
        Log.e("PDF", name + " download SuccessFully");
        Log.e("PATH", path);
        Intent intent = new Intent(mActivity, PdfViewActivity.class);
        intent.putExtra("pdfName", name);
        intent.putExtra("filePath", path);
        startActivity(intent);
    }

    /**
     * onPreExecute opens the dialog, doInBackground yields the folder path on success or null on a
     * refused path or failed download, and onPostExecute starts the viewer only for a non-null
     * result. The two null cases have already posted their own dismissal and toast.
     */
    private void downLoadPdfInBackground(String pdfUrl, String pdfName) {
        new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mDialog.show();
            }

            @Override
            protected String doInBackground(String data) throws Exception {
                int count;
                // The item title becomes a subfolder of the app's "Books" directory and the file
                // keeps its server name, e.g. <appdir>/Books/Algebra/c.pdf; the source is
                // Constant.PDF_BASE_URL plus the link.
                File baseDir = new File(CommonUtils.getAppDir(mActivity, "Books"));
                String PATH = CommonUtils.getAppDir(mActivity, "Books") + File.separator + pdfModel.getTitle();
                String fileUrl = Constant.PDF_BASE_URL + pdfUrl;
                File newFolder = new File(PATH);
                File file = new File(PATH, pdfName);
                // Both the title and the name come from the server, so the folder must lie inside
                // "Books" and the file inside the folder. A name like "../../x.pdf" resolves
                // outside and is refused before anything is created.
                if (!isInsideDir(baseDir, newFolder) || !isInsideDir(newFolder, file)) {
                    showDownloadFailed();
                    return null;
                }
                if (!newFolder.exists()) {
                    // mkdirs creates any missing parent folders, including "Books" itself.
                    newFolder.mkdirs();
                }

                // An existing file is opened as is, without downloading again.
                if (!file.exists()) {
                    try {
                        URL url = new URL(fileUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.connect();
                        connection.getContentLength();
                        // input stream to read file
                        InputStream input = connection.getInputStream();
                        // Output stream to write file
                        OutputStream output = new FileOutputStream(file);
                        // Copies in chunks of up to 1 MiB (1048576 bytes); read returns -1 at the
                        // end of the stream and the loop stops.
                        byte[] buffer = new byte[1048576];
                        while ((count = input.read(buffer)) > 0) {
                            // writing data to file
                            output.write(buffer, 0, count);
                        }
                        // closing streams
                        output.close();
                        input.close();
                        return PATH;
                    } catch (Throwable t) {
                        t.printStackTrace();
                        // Deletes the partial file, since otherwise the existence check above
                        // would later open the truncated copy instead of downloading again.
                        file.delete();
                        if (getActivity() != null && isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the fragment can detach between
                                    // posting the runnable and running it.
                                    if (getActivity() != null && isAdded()) {
                                        if (mDialog != null && mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    return PATH;
                }
                // Only the catch path reaches this line, so onPostExecute receives null and does
                // nothing further.
                return null;
            }

            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);
                // A null result was already reported to the user, so no viewer is opened.
                if (path != null) {
                    if (getActivity() != null && isAdded()) {
                        viewPDF(pdfName, path);
                    }
                }
            }

            @Override
            protected void onBackgroundError(Throwable e) {

            }
        }.execute();
    }

    /**
     * Runs from the background step when the path check fails. The toast and dismissal are posted
     * to the UI thread, and the dialog is closed only if it is still showing.
     */
    private void showDownloadFailed() {
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && isAdded()) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. The separator
     * suffix stops a sibling with the same prefix from passing: with base /d/Books, /d/Books2/f
     * gives false and /d/Books/t/f gives true. A target equal to the base, or an IOException,
     * gives false.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
