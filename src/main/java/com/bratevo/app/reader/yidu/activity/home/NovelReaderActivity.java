/*
 * Loads one chapter by work id and chapter id, then shows its title as the screen title and its
 * text in a single TextView. The request starts in setup, right after the layout is bound, and
 * everything visible waits for its callback.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.ChapterDetailModel;
import com.bratevo.app.reader.yidu.http.NovelAction;

/**
 * Novel reader: the text of the chapter given by the "workId" and "chapterId" extras.
 */
public class NovelReaderActivity extends BaseActivity {

    @BindView(R.id.content_text_view)
    TextView contentTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("阅读");
        // Both ids fall back to 0 when the extra is missing.
        int workId = getIntent().getIntExtra("workId", 0);
        int chapterId = getIntent().getIntExtra("chapterId", 0);
        HUDLoading();
        NovelAction.chapterDetail(workId, chapterId, new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel detail, String message) {
                HUDDismiss();
                // On failure the title stays 阅读 and the text view is not touched; only the message
                // is shown.
                if (detail == null) {
                    Toast(message);
                    return;
                }
                setTitle(detail.getTitle());
                contentTextView.setText(detail.getContent());
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_reader;
    }
}
