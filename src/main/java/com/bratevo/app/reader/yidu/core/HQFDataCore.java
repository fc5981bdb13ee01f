/*
 * Persists small app data as JSON strings through HQFFileManager, each value addressed by a key
 * inside a named store. The data covers the user, the launch info, banners and index cartoons per
 * type, book categories per type, and the agreement flag. Save methods serialize with DataVOUtils
 * or hqf_jsonValue and return the file manager's result. Get methods return null when nothing is
 * stored (false for the agreement) and otherwise rebuild the object. getBooKCategory also fetches
 * from the network: it serves the cached list first and then replaces it with the fresh one.
 */
package com.bratevo.app.reader.yidu.core;

import com.bratevo.app.common.config.HQFFileManager;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.dto.BannerDto;
import com.bratevo.app.reader.yidu.dto.Category;
import com.bratevo.app.reader.yidu.dto.IndexCartoon;
import com.bratevo.app.reader.yidu.dto.LaunchInfo;
import com.bratevo.app.reader.yidu.http.BookAction;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class HQFDataCore {
    /**
     * Volatile backing field for the double-checked singleton in sharedCore.
     */
    private static volatile HQFDataCore instance;

    public static HQFDataCore sharedCore() {
        if (instance == null) {
            synchronized (HQFDataCore.class) {
                if (instance == null) {
                    instance = new HQFDataCore();
                }
            }
        }
        return instance;
    }

    private final String LaunchFileName = "com.bratevo.reader.data.yidu.launch";


    /**
     * Private, so sharedCore is the only way to obtain an instance.
     */
    private HQFDataCore() {
    }

    /**
     * The user lives under key INFO in its own store, which deleteUserResponse and getUserResponse
     * also use. Renaming the store in one of the three methods orphans data written by the other
     * two.
     */
    public boolean saveUserResponse(UserResponse userResponse) {
        String fileName = "com.bratevo.reader.data.user.info";
        return HQFFileManager.sharedManager().saveToPre(userResponse.hqf_jsonValue(), "INFO", fileName);
    }

    public boolean deleteUserResponse() {
        String fileName = "com.bratevo.reader.data.user.info";
        return HQFFileManager.sharedManager().deleteToPre("INFO", fileName);
    }

    /**
     * Returns null when nothing is stored, and HQFCore treats that as no logged-in user.
     */
    public UserResponse getUserResponse() {
        String fileName = "com.bratevo.reader.data.user.info";
        String json = HQFFileManager.sharedManager().readFromPre("INFO", fileName);
        if (json == null) {
            return null;
        } else {
            return DataVOUtils.buildObject(json, UserResponse.class);
        }
    }


    /**
     * The handler may be called twice: first with the cached list if a non-empty one is stored,
     * then with the network result. Each type has its own key, so type 2 reads and writes info_2.
     * A failed request reports null with count 0 but leaves the cache in place for the next call.
     */
    public void getBooKCategory(int type, final HttpResponseListHandler<Category> responseHandler) {
        final String fileName = "com.bratevo.reader.data.book.category";
        final String key = "info_" + type;
        String json = HQFFileManager.sharedManager().readFromPre(key, fileName);
        if (json != null && json.length() > 0) {
            List<Category> cacheLists = DataVOUtils.buildObjects(json, Category.class);
            responseHandler.onResponse(cacheLists, cacheLists.size(), "缓存书籍");
        }

        BookAction.cate(type, new HttpResponseListHandler<Category>() {
            @Override
            public void onResponse(List<Category> lists, int arrayCount, String msg) {
                if (lists != null) {
                    String json = DataVOUtils.jsonValue(lists);
                    // Saved before the handler is notified, so the cache holds the last successful
                    // list.
                    HQFFileManager.sharedManager().saveToPre(json, key, fileName);
                    responseHandler.onResponse(lists, lists.size(), msg);
                } else {
                    responseHandler.onResponse(null, 0, msg);
                }
            }
        });
    }


    public boolean saveLaunch(LaunchInfo launchInfo) {
        String fileName = LaunchFileName;
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(launchInfo), "INFO", fileName);
    }

    public LaunchInfo getLaunch() {
        String fileName = LaunchFileName;
        String json = HQFFileManager.sharedManager().readFromPre("INFO", fileName);
        if (json == null) {
            return null;
        } else {
            return DataVOUtils.buildObject(json, LaunchInfo.class);
        }
    }


    /**
     * Banners and index cartoons both use INFO_ plus the type as key, but in separate stores, so
     * the same type number never collides between the two lists.
     */
    private final String BannerFileName = "com.bratevo.reader.data.banner";
    public boolean saveBanners(int type, List<BannerDto> value) {
        String fileName = BannerFileName;
        String key = "INFO_" + type;
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(value), key, fileName);
    }
    public List<BannerDto> getBanners(int type) {
        String fileName = BannerFileName;
        String key = "INFO_" + type;
        String json = HQFFileManager.sharedManager().readFromPre(key, fileName);
        if (json == null) {
            return null;
        } else {
            return DataVOUtils.buildObjects(json, BannerDto.class);
        }
    }


    private final String IndexCartoonFileName = "com.bratevo.reader.data.indexCartoon";
    public boolean saveIndexCartoons(int type, List<IndexCartoon> value) {
        String fileName = IndexCartoonFileName;
        String key = "INFO_" + type;
        return HQFFileManager.sharedManager().saveToPre(DataVOUtils.jsonValue(value), key, fileName);
    }
    public List<IndexCartoon> getIndexCartoons(int type) {
        String fileName = IndexCartoonFileName;
        String key = "INFO_" + type;
        String json = HQFFileManager.sharedManager().readFromPre(key, fileName);
        if (json == null) {
            return null;
        } else {
            return DataVOUtils.buildObjects(json, IndexCartoon.class);
        }
    }


    public boolean saveIsAgreeAgreement(boolean flag) {
        String fileName = "com.bratevo.reader.data.agreement";
        return HQFFileManager.sharedManager().saveToPre(String.valueOf(flag), "INFO", fileName);
    }

    public boolean deleteIsAgreeAgreement() {
        String fileName = "com.bratevo.reader.data.agreement";
        return HQFFileManager.sharedManager().deleteToPre("INFO", fileName);
    }

    /**
     * A missing entry gives false, and Boolean.valueOf reads any stored text other than true
     * (ignoring case) as false.
     */
    public boolean getIsAgreeAgreement() {
        String fileName = "com.bratevo.reader.data.agreement";
        String json = HQFFileManager.sharedManager().readFromPre("INFO", fileName);
        if (json == null) {
            return false;
        } else {
            return Boolean.valueOf(json);
        }
    }
}
