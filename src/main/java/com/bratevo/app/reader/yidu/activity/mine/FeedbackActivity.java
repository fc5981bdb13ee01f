/*
 * Collects a description and a contact number and sends them either as general feedback or, when
 * opened with a non-zero "bookId" extra, as a report against that book. setup picks the title from
 * bookId and starts loading report categories. When the categories arrive, setupAdapter fills the
 * spinner with their titles and records the chosen category. commit_layout_check validates the
 * fields and builds the DTO for the chosen path. It then shows the loading HUD and either closes
 * the screen on success or toasts the server message on failure.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.ReportCategory;
import com.bratevo.app.reader.yidu.dto.ReportContentDto;
import com.bratevo.app.reader.yidu.dto.UserFeedbackDto;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.bratevo.app.reader.yidu.http.NovelAction;
import com.bratevo.app.reader.yidu.http.UserAction;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.content_text_view)
    EditText contentET;
    @BindView(R.id.phone_text_view)
    EditText phoneET;

    /**
     * Holds the server's categories in the same order as the spinner entries, so a spinner
     * position indexes straight into this list.
     */
    private List<ReportCategory> reportCategories;
    private ArrayAdapter<String> adapter;
    /**
     * Null until the spinner reports a selection, and the report path refuses to submit while it
     * is null.
     */
    private ReportCategory reportCategory;

    private Integer bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        // getIntExtra returns 0 when the extra is missing, so 0 means "no book" and selects
        // general feedback mode.
        bookId = getIntent().getIntExtra("bookId", 0);
        if (bookId != null && bookId != 0) {
            setTitle("投诉建议");
        } else {
            setTitle("意见反馈");
        }

        loadData();
    }

    private void loadData() {
        IndexAction.reportCategory(new HttpResponseListHandler<ReportCategory>() {
            @Override
            public void onResponse(List<ReportCategory> result, int arrayCount, String message) {
                // On a null result the spinner gets no adapter, so no category can be chosen and a
                // book report cannot be sent.
                if (result != null) {
                    reportCategories = new ArrayList<>();
                    reportCategories.addAll(result);

                    setupAdapter();
                }
            }
        });
    }

    private void setupAdapter() {
        // For example, categories titled A, B and C give mItems ["A","B","C"], and choosing
        // position 1 stores category B.
        String[] mItems = new String[reportCategories.size()];
        for (int i = 0; i < reportCategories.size(); i++) {
            mItems[i] = reportCategories.get(i).getTitle();
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mItems);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reportCategory = reportCategories.get(position);
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.commit_layout)
    void commit_layout_check(View view) {
        // Both text fields must be non-empty before either path runs; the phone field is checked
        // even for a book report, though only the feedback DTO carries it.
        if (contentET.getText().length() == 0) {
            Toast("请输入描述");
            return;
        }

        if (phoneET.getText().length() == 0) {
            Toast("请输入联系方式");
            return;
        }

        // General feedback does not need a report category, so this branch returns before the
        // category check.
        if (bookId == null || bookId == 0) {
            setTitle("意见反馈");

            UserFeedbackDto userFeedbackDto = new UserFeedbackDto();
            // The user id is set only when a login response is stored; otherwise the DTO is sent
            // without one.
            if (HQFCore.sharedCore().getUserResponse() != null)
                userFeedbackDto.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
            userFeedbackDto.setFeedbackContent(contentET.getText().toString());
            userFeedbackDto.setMobile(phoneET.getText().toString());
            HUDLoading();
            UserAction.feedback(userFeedbackDto, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean result, String message) {
                    HUDDismiss();
                    if (result) {
                        popActivity();
                    } else {
                        Toast(message);
                    }
                }
            });

            return;
        }

        if (reportCategory == null) {
            Toast("请选择举报类型");
            return;
        }

        ReportContentDto dto = new ReportContentDto();
        if (HQFCore.sharedCore().getUserResponse() != null)
            dto.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
        dto.setContent(contentET.getText().toString());
        // bookId here is always the non-zero value taken from the intent extra.
        dto.setBookId(bookId);
        dto.setReportId(reportCategory.getId());
        HUDLoading();
        // Handled the same way as feedback: the HUD is dismissed first, then the screen closes or
        // the message is toasted.
        NovelAction.bookReportContent(dto, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean result, String message) {
                HUDDismiss();
                if (result) {
                    popActivity();
                } else {
                    Toast(message);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }
}
