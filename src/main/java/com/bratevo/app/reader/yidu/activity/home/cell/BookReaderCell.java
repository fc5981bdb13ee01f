/*
 * Shows one page image in a list. setData stores a JSON object holding width, height and url
 * strings. updateUI sets the image view's height from the screen width and the image's aspect
 * ratio, then loads the url into the view.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.common.app.HQFApplication;
import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;

public class BookReaderCell extends XYRecyclerViewCell {

    @BindView(R.id.show_image_view)
    ImageView showImageView;

    private JSONObject data;

    public static BookReaderCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book_reader, parent, false);
        return new BookReaderCell(view);
    }

    public BookReaderCell(View itemView) {
        super(itemView);
    }

    public void setData(JSONObject data) {
        this.data = data;
        updateUI();
    }

    private void updateUI() {
        if (data != null) {
            String width = null;
            String height = null;
            String url = null;
            // All three keys must hold strings, because each cast throws ClassCastException for
            // any other value type.
            try {
                width = (String) data.get("width");
                height = (String) data.get("height");
                url = (String) data.get("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Float.valueOf throws on a missing or non-numeric value, so a width or height absent
            // from the data stops the update here.
            float m_width = Float.valueOf(width);
            float m_height = Float.valueOf(height);
            // Worked example: width "800", height "1200" and a screenWidth of 1080 give 1080 * 1.5
            // = 1620 pixels of height.
            int imageHeight = (int) (HQFApplication.screenWidth * (m_height / m_width));

            // The cast requires the image view's parent in cell_book_reader to be a LinearLayout.
            // setLayoutParams is called again because changing the height field alone does not
            // request a new layout.
            LinearLayout.LayoutParams cParams = (LinearLayout.LayoutParams) showImageView.getLayoutParams();
            cParams.height = imageHeight;
            showImageView.setLayoutParams(cParams);

            ImageUtils.load(getContext(), url, showImageView);
        }
    }
}
