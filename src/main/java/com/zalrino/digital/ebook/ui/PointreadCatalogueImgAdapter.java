/*
 * Binds each PointreadPage to a thumbnail row that shows a resized page image and its display page
 * number. getView inflates pointread_my_adp_item only when no recycled view is offered, and caches
 * its image and text views in a KingSoftInfo tag. On every bind it recomputes the label from the
 * page number and minusPageInfos, then loads the page's origin image URL through FrescoUtil.
 */
package com.zalrino.digital.ebook.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.core.fresco.FrescoUtil;
import com.zalrino.digital.R;
import com.zalrino.digital.ebook.entity.PointreadPage;
import com.zalrino.digital.ebook.logic.MinusPageInfo;
import com.zalrino.digital.ebook.logic.PointreadHelperKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PointreadCatalogueImgAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount reads the caller's list as it currently is.
     */
    ArrayList<PointreadPage> pages;
    List<MinusPageInfo> minusPageInfos;
    private Context context;
    private String sourcePath;
    private String secretKey;
    /**
     * 视图容器
     */
    private LayoutInflater listContainer;
    private String pageFolder;

    /**
     * @param context           上下文
     * @param sourcePath        资源目录
     * @param minusPageInfos    不显示的页面信息
     * @param secretKey         密钥
     * @param pages             页面列表
     */
    public PointreadCatalogueImgAdapter(Context context,
                                        String sourcePath,
                                        String secretKey,
                                        ArrayList<PointreadPage> pages,
                                        List<MinusPageInfo> minusPageInfos) {
        super();
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.sourcePath = sourcePath;
        this.secretKey = secretKey;
        this.pages = pages;
        this.minusPageInfos = minusPageInfos;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter instead of failing on size().
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        KingSoftInfo kingSoft;
        // setTag on a new row is what lets later binds of a recycled view reuse the holder instead
        // of calling findViewById again.
        if (convertView == null) {
            kingSoft = new KingSoftInfo();
            convertView = listContainer.inflate(R.layout.pointread_my_adp_item, null);

            kingSoft.img_connect = convertView.findViewById(R.id.img_view);
            kingSoft.tv_content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(kingSoft);
        } else {
            kingSoft = (KingSoftInfo) convertView.getTag();
        }


        PointreadPage pointreadPage = pages.get(position);
        // The label is computed from the raw page number together with minusPageInfos, so the text
        // shown can differ from getPageNumber.
        String pageIndex=PointreadHelperKt.getDisplayPageNum(pointreadPage.getPageNumber(),minusPageInfos);
        kingSoft.tv_content.setText(pageIndex);
        pageFolder = sourcePath + File.separator + pointreadPage.getPageId();
        Uri uri = Uri.parse(pages.get(position).getOriginImgUrl());
        // The image is requested at the pixel sizes of the dp_60 and dp_84 dimensions for the
        // current screen.
        FrescoUtil.setImageUriResize(
                kingSoft.img_connect,
                uri,
                context.getResources().getDimensionPixelSize(R.dimen.dp_60),
                context.getResources().getDimensionPixelSize(R.dimen.dp_84));
        return convertView;
    }

    /**
     * Row holder stored as the inflated view's tag; its fields are filled once at inflation and
     * read on each bind.
     */
    public final class KingSoftInfo {
        private SimpleDraweeView img_connect;
        private TextView tv_content;
    }
}
