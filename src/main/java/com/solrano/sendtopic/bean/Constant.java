/*
 * Gathers static lookup data for composing posts: game and app category lists, post type tables,
 * the allowed upload extensions and directory lists for file browsing. Static initializers fill
 * the lists when the class loads. The file-browsing paths read external storage at that moment, so
 * they do not follow CPath.initPath. getById is a linear scan and canUpload a substring test over
 * these tables.
 */
package com.solrano.sendtopic.bean;

import android.os.Environment;

import com.solrano.parts.DrawableResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Constant {

    /**
     * Relative paths; no storage root is prefixed here.
     */
    public static final String httpimgfile = "solrano/htc/httpimg";
    public static final String logfile = "solrano/htc/log";
    public static final String tmpfile = "solrano/htc/.cache";
    public static final String filename = "solrano/sjgs";
    public static final String dirname = "solrano";
    public static final int BLACK_DIALOG_EXIST_TIME = 4000;// 黑色提示框显示的时间

    /** 分类-游戏-游戏类别 **/
    public static final String[] gameTypeArray = {"赛车游戏", "体育竞技",
            "角色扮演", "动作格斗", "益智游戏",
            "冒险游戏"};
    /**
     * Indexes into article_type and article_type_id below: 0 maps to 游戏 and 102, 1 to 软件 and 101,
     * 2 to 视频 and 107, 3 to 音乐 and 106.
     */
    public static final int ARTICLE_TYPE_GAME = 0;// 游戏
    public static final int ARTICLE_TYPE_APK = 1;// 软件
    public static final int ARTICLE_TYPE_VIDEO = 2;// 视频
    public static final int ARTICLE_TYPE_MUSIC = 3; // 音乐
    /**
     * Category entries use the Music type as a name, id and icon triple. Ids are not contiguous:
     * 10 is absent from games, and 其它游戏 has id 12 but is listed last.
     */
    public static List<Music> gameList = new ArrayList<Music>();
    public static List<Music> appList = new ArrayList<Music>();
    static {
        gameList.add(new Music("竞速赛车", 1, DrawableResources.game_ace_default_logo_racing_img));
        gameList.add(new Music("体育运动", 2, DrawableResources.game_ace_default_logo_sports_img));
        gameList.add(new Music("角色扮演", 3, DrawableResources.game_ace_default_logo_role_img));
        gameList.add(new Music("动作格斗", 4, DrawableResources.game_ace_default_logo_action_img));
        gameList.add(new Music("益智休闲", 5, DrawableResources.game_ace_default_logo_intelligence_img));
        gameList.add(new Music("冒险解谜", 6, DrawableResources.game_ace_default_logo_adventure_img));
        gameList.add(new Music("模拟器类", 7, DrawableResources.game_ace_default_logo_imitate_img));
        gameList.add(new Music("棋牌游戏", 8, DrawableResources.game_ace_default_logo_chess_img));
        gameList.add(new Music("射击游戏", 9, DrawableResources.game_ace_default_logo_shoot_img));
        gameList.add(new Music("经营策略", 11, DrawableResources.game_ace_default_logo_strategy_img));
        gameList.add(new Music("养成游戏", 13, DrawableResources.game_ace_default_logo_develop_img));
        gameList.add(new Music("飞行游戏", 20, DrawableResources.game_ace_default_logo_flight_img));
        gameList.add(new Music("模拟塔防", 21, DrawableResources.game_ace_default_logo_tower_img));
        gameList.add(new Music("其它游戏", 12, DrawableResources.game_ace_default_logo_other_img));

        // App category ids also skip values, and 其他 has id 12 but is placed last, after 27.
        appList.add(new Music("系统工具", 1, DrawableResources.ace_default_logo_system_img));
        appList.add(new Music("网络工具", 2, DrawableResources.ace_default_logo_network_img));
        appList.add(new Music("通讯辅助", 3, DrawableResources.ace_default_logo_message_img));
        appList.add(new Music("日常工具", 4, DrawableResources.ace_default_logo_life_img));
        appList.add(new Music("中文输入", 5, DrawableResources.ace_default_logo_input_img));
        appList.add(new Music("播放器类", 6, DrawableResources.ace_default_logo_video_img));
        appList.add(new Music("图像摄影", 8, DrawableResources.ace_default_logo_photo_img));
        appList.add(new Music("杀毒软件", 9, DrawableResources.ace_default_logo_secure_img));
        appList.add(new Music("字库词典", 10, DrawableResources.ace_default_logo_read_img));
        appList.add(new Music("城市指南", 11, DrawableResources.ace_default_logo_navigation_img));
        appList.add(new Music("即时聊天", 19, DrawableResources.ace_default_logo_sociality_img));
        appList.add(new Music("桌面插件", 20, DrawableResources.ace_default_logo_desktop_img));
        appList.add(new Music("理财", 25, DrawableResources.ace_default_logo_finance_img));
        appList.add(new Music("办公", 26, DrawableResources.ace_default_logo_office_img));
        appList.add(new Music("资讯", 27, DrawableResources.ace_default_logo_information_img));
        appList.add(new Music("其他", 12, DrawableResources.ace_default_logo_other_img));
    }
    /**
     * Pipe-separated extension list that is searched as a single string.
     */
    public static String UpLoadFileType = "adp|amr|anall|apk|app|apt|axf|bada|bds|bmp|cab|cer|deb|divx|gif|" +
    		"gpk|hme|ifo|imy|install|ipa|jad|jar|jpeg|jpg|jra|lfm|m1v|m2v|m4a|m4r|mbm|med|medx|meg|met|mgs|" +
    		"mgx|mid|midi|mjp|mmf|mor|mpg|mpkg|mrp|mtf|mth|mtz|nes|n-gage|nol|nth|ogm|oth|pkg|png|pxl|sdt|sgs|sis|sisx|smt|ssfx|std|swf|thm|tsk|uct|utz|vob|wbmp|wgt|wgz|xap";//允许上传的附件格式
    public static boolean canUpload(String type) {
        // Matches any substring, not whole extensions: "jpg" passes, but so do fragments such as
        // "pk" or "ap". Matching is case-sensitive, so "JPG" fails.
        return UpLoadFileType.contains(type);
    }
    /**
     * 通过ID获得音乐对象信息
     *
     * @return
     */
    public static Music getById(int id, List<Music> list) {

        // Returns the first entry whose id matches, or null when none does, e.g. getById(12,
        // gameList) yields 其它游戏.
        for (Music ms : list) {
            if (ms.id == id) {
                return ms;
            }
        }

        return null;
    }

    /**
     * Ordered list for display. It includes 109 壁纸帖, which articleTypeCidMap lacks, so looking up
     * cid 109 in the map returns null.
     */
    public static List<ArticleType> articleTypeList = new ArrayList<ArticleType>();
    /**
     * Holds ArticleType instances separate from those in the list, so toggling isSelect on one
     * does not change the other.
     */
    public static Map<Integer, ArticleType> articleTypeCidMap = new HashMap<Integer, ArticleType>();
    /**
     * Parallel arrays indexed by the ARTICLE_TYPE_* constants.
     */
    public static String[] article_type = {"游戏", "软件", "视频", "音乐"};
    public static int[] article_type_id = {102, 101, 107,106};
    static {
        articleTypeList.add(new ArticleType(1, "综合帖"));
        articleTypeList.add(new ArticleType(7, "提问帖"));
        articleTypeList.add(new ArticleType(83, "祝福帖"));
        articleTypeList.add(new ArticleType(101, "软件帖"));
        articleTypeList.add(new ArticleType(102, "游戏帖"));
        articleTypeList.add(new ArticleType(109, "壁纸帖"));
        articleTypeList.add(new ArticleType(106, "音乐帖"));
        articleTypeList.add(new ArticleType(107, "视频帖"));
        articleTypeList.add(new ArticleType(5, "隐藏帖"));
        articleTypeList.add(new ArticleType(4, "投票帖"));

        articleTypeCidMap.put(1, new ArticleType(1, "综合帖"));
        articleTypeCidMap.put(101, new ArticleType(101, "软件帖"));
        articleTypeCidMap.put(102, new ArticleType(102, "游戏帖"));
        articleTypeCidMap.put(106, new ArticleType(106, "音乐帖"));
        articleTypeCidMap.put(107, new ArticleType(107, "视频帖"));
        articleTypeCidMap.put(7, new ArticleType(7, "提问帖"));
        articleTypeCidMap.put(83, new ArticleType(83, "祝福帖"));
        articleTypeCidMap.put(5, new ArticleType(5, "隐藏帖"));
        articleTypeCidMap.put(4, new ArticleType(4, "投票帖"));
    }

    /**
     * 文件管理-----------文件类型过滤-----------开始---------------
     */
    public static String sdcardDir = Environment.getExternalStorageDirectory().getAbsolutePath();// 获取SD卡路径
    /**
     * This and sdcardDir are captured once when the class loads and are not refreshed later.
     */
    public static String rootDir = Environment.getRootDirectory().getAbsolutePath();// 获取顶级目录
    // 文件管理，不允许出现的文件夹
    public static String[] filterDirs = {"log", "logs", "theme", "tencent",
            "tempdata", "images", "image", "camera", "dcim", "framework", "/mnt/obb", "/mnt/asec", "/mnt/secure", "/mnt/usbdrive"};
    // 搜索，优先级较高的文件夹
    public static String[] priorityDirs = {"/taoupdate", "/wandoujia/app", "/ucdownloads", "/download", "/pris/download",
            "/qcpicture/softupdate", "/qqbrowser/download", "/qyer/qyerguide/zip", "/tqpic/reload", "/lexundownload"};
    // 搜索，优先级较高的文件夹
    public static List<String> priorityDirList = new ArrayList<String>();
    static {
        // Each entry is appended to sdcardDir, e.g. /download becomes the external root plus
        // /download. The ten adds cover priorityDirs indexes 0 to 9, so a longer array needs
        // another add here.
        priorityDirList.add(sdcardDir + priorityDirs[0]);
        priorityDirList.add(sdcardDir + priorityDirs[1]);
        priorityDirList.add(sdcardDir + priorityDirs[2]);
        priorityDirList.add(sdcardDir + priorityDirs[3]);
        priorityDirList.add(sdcardDir + priorityDirs[4]);
        priorityDirList.add(sdcardDir + priorityDirs[5]);
        priorityDirList.add(sdcardDir + priorityDirs[6]);
        priorityDirList.add(sdcardDir + priorityDirs[7]);
        priorityDirList.add(sdcardDir + priorityDirs[8]);
        priorityDirList.add(sdcardDir + priorityDirs[9]);
    }

    /**
     * 文件管理-----------文件类型过滤-----------结束---------------
     */
}
