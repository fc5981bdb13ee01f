/*
 * Shows one sentence with its cover image, its text broken into lines and its author. setup takes
 * the sentence from the "SentenceInfoModel" JSON extra. Only when that extra is absent does it use
 * the serializable "SentenceTopModel" extra instead. Both paths lead to the same updateUI with
 * cover, content and author name.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.sentence.SentenceInfoModel;
import com.bratevo.app.common.model.sentence.SentenceTopModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.common.utils.StringUtils;
import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.image.XYImageView;

/**
 * One sentence on its own page, handed over as "SentenceInfoModel" JSON or as a "SentenceTopModel".
 */
public class SentenceInfoActivity extends BaseActivity {

    @BindView(R.id.image_view)
    XYImageView imageView;
    @BindView(R.id.text_view)
    TextView contentTextView;
    @BindView(R.id.author_tv)
    TextView authorTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("句子");
        String json = getIntent().getStringExtra("SentenceInfoModel");
        // JSON that is present but does not parse shows nothing, with no fallback to the other
        // extra.
        if (json != null) {
            SentenceInfoModel model = DataVOUtils.buildObject(json, SentenceInfoModel.class);
            if (model != null) {
                updateUI(model.getCover(), model.getContent(), model.getAuthorName());
            }
        } else {
            SentenceTopModel model = (SentenceTopModel) getIntent().getSerializableExtra("SentenceTopModel");
            if (model != null) {
                updateUI(model.getCover(), model.getContent(), model.getAuthorName());
            }
        }
    }

    private void updateUI(String cover, String content, String authorName) {
        ImageUtils.load(this, cover, imageView);
        // One line per piece, split like the sentence cells do.
        if (content != null) {
            StringBuilder text = new StringBuilder();
            // Splits on the ASCII comma, 。, ， and newline and drops the marks. For example,
            // 春眠不觉晓，处处闻啼鸟。 becomes two lines, 春眠不觉晓 and 处处闻啼鸟, each ending in a newline.
            // Back-to-back marks leave blank lines.
            for (String line : content.split(",|。|，|\n")) {
                text.append(line + "\n");
            }
            // None of this runs for null content, so the text view then keeps what the layout gave
            // it.
            contentTextView.setText(text);
        }
        // Null or empty names show as 佚名.
        if (StringUtils.isNullOrEmpty(authorName)) {
            authorName = "佚名";
        }
        authorTV.setText("- " + authorName + " -");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sentence_info;
    }
}
