/*
 * Turns a server-supplied cutting command into a device command string on a background thread,
 * then hands it to a preview task and to the hosting activity. doInBackground calls decodingCmdV2,
 * which splits the header from the coordinate body, may fetch a character table through JniUtils,
 * and passes the body to buildCmdFromSvrRes. That method parses U/D points into the shared
 * segments list and measures them with computeExtents. It then shifts them with offsetSegments so
 * the chosen calibration area is centred on the page, puts the fixed template first, and lets
 * assembleCmds substitute every digit through mapPwd. The extremes, the step fields and segments
 * are instance state filled during that pass.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.util.LoadingDialogManager;

import cn.obdavo.blecutter.test.R;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import com.blankj.utilcode.util.LogUtils;
import com.cut.cutjni.JniUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Used as a one-shot AsyncTask: the String parameter is the raw server response, and the String
 * result is the assembled device command, or "" when decoding fails.
 */
public class CutCommandTask extends AsyncTask<String, Integer, String> {
    
    /**
     * Used for the loading dialog text and cast to FilmCutActivity in onPostExecute, so it must be
     * that activity.
     */
    public Context context;
    
    // 页面尺寸
    public int pageWidth = 7209;
    /**
     * pageWidth is the span the Y coordinates are centred in and pageHeight the span for X.
     * pageWidth is also sent as the FSIZE width.
     */
    public int pageHeight = 2414;
    // 居中后Y方向的偏差
    public int offsetX = 0;
    // 居中后X方向的偏差
    public int offsetY = 12;
    
    // 可视区域尺寸
    public int viewWidth;
    /**
     * computeExtents compares Y values against fractions of viewWidth, and buildCmdFromSvrRes
     * checks the calibration ranges against 90% of viewWidth and viewHeight.
     */
    public int viewHeight;
    
    /**
     * 坐标点
     */
    public class Point2 {
        public int x;
        public int y;
        
        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }
        
        public int getX() {
            return x;
        }
        
        public int getY() {
            return y;
        }
        
        /**
         * Subtracts its argument, so a negative offset moves the point toward larger Y;
         * offsetSegments relies on this sign.
         */
        public void shiftY(int newOffset) {
            y = y - newOffset;
        }
        
        public void shiftX(int newOffset) {
            x = x - newOffset;
        }
        
        @Override
        public String toString() {
            // Gives the "x,y" form that buildCmdFromSvrRes prefixes with U or D and that
            // assembleCmds later splits on the comma.
            return "" + x + "," + y;
        }
    }
    
    // 模板指令，放在所有图层之前
    public String temp =
            "U0,0 D0,0 D40,0 U2251,0 D2251,13 D2255,13 D2258,11 D2261,8 D2264,5 D2264,1 D2277,3 D2300,13 D2321,29 D2339,49 D2349,72 D2354,96 D2352,121 D2344,147 D2331,168 "
                    + "D2313,186 D2290,199 D2264,206 D2239,206 D2213,199 D2190,186 D2172,168 D2159,147 D2151,121 D2148,96 D2153,72 D2164,49 D2182,29 D2202,13 D2226,3 D2251,0 D2290,4 "
                    + "U162,0 D175,1 D188,3 D211,13 D231,29 D249,49 D260,72 D265,96 D262,121 D255,147 D242,168 D224,186 D201,199 D175,206 D149,206 D123,199 D100,186 D82,168 D69,147 "
                    + "D61,121 D59,96 D64,72 D74,49 D92,29 D113,13 D136,3 D162,0 D201,4 "
                    + "U103,7003 D116,7004 D128,7006 D152,7016 D172,7032 D190,7052 D201,7075 D206,7099 D203,7124 D195,7150 D182,7171 D164,7189 D141,7202 D115,7209 D90,7209 D64,7202 "
                    + "D41,7189 D23,7171 D10,7150 D2,7124 D0,7099 D5,7075 D15,7052 D33,7032 D54,7016 D77,7006 D103,7003 D141,7007 "
                    + "U2311,7003 D2324,7004 D2336,7006 D2360,7016 D2380,7032 D2398,7052 D2409,7075 D2414,7099 D2411,7124 D2403,7150 D2391,7171 D2372,7189 D2349,7202 D2324,7209 D2298,7209 "
                    + "D2272,7202 D2249,7189 D2231,7171 D2218,7150 D2210,7124 D2208,7099 D2213,7075 D2223,7052 D2241,7032 D2262,7016 D2285,7006 D2311,7003 D2349,7007";
    
    // 大间距segX：
    public int maxXStep = 0;
    /**
     * The second-largest step is kept next to the largest so buildCmdFromSvrRes can bound the
     * calibration area by two positions, one taken from each step.
     */
    public int secondXStep = 0;
    // 大间距segY：
    public int maxYStep = 0;
    public int secondYStep = 0;
    
    // 所有图层坐标的极值
    public int minX = 0;
    public int maxX = 0;
    public int minY = 0;
    public int maxY = 0;
    
    // 记录segX对应的Y坐标值
    public int yAtMaxXStep = 0;
    /**
     * Y of the first point of the pair that produced maxXStep or secondXStep; the larger of the
     * two becomes the upper Y bound of the calibration area.
     */
    public int yAtSecondXStep = 0;
    
    // 记录segY对应的X坐标值
    public int xAtMaxYStep = 0;
    /**
     * X of the first point of the pair behind maxYStep or secondYStep; the smaller and the larger
     * become the X bounds of the calibration area.
     */
    public int xAtSecondYStep = 0;
    
    // 所有图层的坐标点集合
    public ArrayList<ArrayList<Point2>> segments = new ArrayList<ArrayList<Point2>>();
    
    /**
     * View height comes before view width in the parameters. offsetX is the only page offset set
     * here, so offsetY keeps its default of 12.
     */
    public CutCommandTask(Context mContext, int viewHeight, int viewWeight, int offsetX){
        super();
        context = mContext;
        
        this.viewWidth = viewWeight;
        this.viewHeight = viewHeight;
        
        this.offsetX = offsetX;
    }
    
    // 将坐标数据转换为指令
    public final String buildCmdFromSvrRes(String svrRes, ArrayList<String> codes) {
        
        // 临时图层数据
        ArrayList<Point2> tmpSegment = new ArrayList<Point2>();
        
        // Removing the " @" terminator keeps it from being read as a token. Tokens of one
        // character, or without a U/D prefix, are skipped below.
        String cmd = svrRes.trim();
        cmd = cmd.replace(" @", "");
        
        // U开头为每个图层的起始点，D开头为图层内的点
        String[] cmdSegs = cmd.split(" ");
        for (int i = 0; i < cmdSegs.length; i++) {
            String cmdItem = cmdSegs[i];
            if (cmdItem.length() <= 1) {
                continue;
            }
            
            String startPrefix = cmdItem.substring(0, 1);
            if (!startPrefix.equals("U") && !startPrefix.equals("D")) {
                continue;
            }
            
            // 先解码(解算法、解加密)
            Point2 p = parsePoint(cmdItem, codes);
            // parsePoint returns null for tokens without exactly one comma, so such tokens neither
            // start nor extend a layer.
            if (p == null) {
                continue;
            }
            
            if (startPrefix.equals("U")) {
                // A U closes the current layer, which is kept only with four or more points, so a
                // lone pen-up or a short stroke is discarded. Either way the U point becomes the
                // first point of the next layer.
                if (tmpSegment.size() > 0) {
                    // 持久化前一个轨迹数据：只保留3个点以上的图层
                    if (tmpSegment.size() > 3) {
                        // segments is appended to and never cleared in this class, so points from
                        // an earlier call on the same instance stay in it.
                        segments.add(tmpSegment);
                    }
                    
                    // 重置临时容器
                    tmpSegment = new ArrayList<Point2>();
                    tmpSegment.add(p);
                } else {
                    tmpSegment.add(p);
                }
            } else if (startPrefix.contains("D")) {
                tmpSegment.add(p);
            }
        }
        
        // 最后一个图层同样只保留3个点以上
        if (tmpSegment.size() > 3) {
            segments.add(tmpSegment);
        }
        
        // Must run after all layers are collected and before the calibration bounds are read,
        // because those bounds come from the fields it sets. With no stored layer it only resets
        // the step fields to zero, and minX..maxY keep their earlier values.
        computeExtents();
        
        LogUtils.v("999:-----:" + maxXStep + "-----:" + secondXStep + "-----:" + yAtMaxXStep
                + "-----:" + yAtSecondXStep);
        LogUtils.v("888:-----:" + maxYStep + "-----:" + secondYStep + "-----:" + xAtMaxYStep
                + "-----:" + xAtSecondYStep);
        LogUtils.v("777:-----:" + minX + "-----:" + maxX + "-----:" + minY + "-----:" + maxY);
        
        // 标定区域：以最大步长所在的位置为边界
        int minXCalibLocate = xAtMaxYStep > xAtSecondYStep ? xAtSecondYStep : xAtMaxYStep;
        int maxXCalibLocate = xAtMaxYStep > xAtSecondYStep ? xAtMaxYStep : xAtSecondYStep;
        
        int minYCalibLocate = minY;
        int maxYCalibLocate = yAtMaxXStep > yAtSecondXStep ? yAtMaxXStep : yAtSecondXStep;
        
        // 标定范围不足可视区域的90%时，改用所有坐标的极值
        if(Math.abs(maxXCalibLocate-minXCalibLocate)<viewWidth * 0.90d){
            minXCalibLocate = minX;
            maxXCalibLocate = maxX;
            if(Math.abs(maxYCalibLocate-minYCalibLocate)<viewHeight * 0.90d){
                minYCalibLocate = minY;
                maxYCalibLocate = maxY;
            }
        }else{
            if(Math.abs(maxYCalibLocate-minYCalibLocate)<viewHeight * 0.90d){
                minYCalibLocate = minY;
                maxYCalibLocate = maxY;
            }
        }
        
        // 先平移到原点，再在页面内居中并加上偏差
        offsetSegments(minXCalibLocate, minYCalibLocate);
        int deltaY = pageWidth - (maxYCalibLocate-minYCalibLocate);
        deltaY = deltaY / 2;
        // Negated because shiftY subtracts. Example: a Y range of 6000 gives (7209-6000)/2 = 604
        // with integer division, so with offsetX 0 every point moves 604 toward larger Y.
        deltaY = (deltaY- offsetX) * -1;
        
        // Centres X the same way: an X range of 2000 gives (2414-2000)/2 - 12 = 195, so every X
        // grows by 195. An X range wider than pageHeight gives a negative margin.
        offsetSegments(((pageHeight-(maxXCalibLocate-minXCalibLocate)) / 2 - offsetY) * -1, deltaY);
        
        // 直接从模板取出的命令
        ArrayList<String> cmdSegs2 = new ArrayList<String>();
        // Template tokens come first and are copied unchanged, since offsetSegments moves only the
        // points in segments.
        String[] tmpCmds = temp.split(" ");
        for (int i = 0; i < tmpCmds.length; i++) {
            cmdSegs2.add(tmpCmds[i]);
        }
        
        // 移动图层数据到cmd
        for (int i = 0; i < segments.size(); i++) {
            tmpSegment = segments.get(i);
            for (int j = 0; j < tmpSegment.size(); j++) {
                Point2 tmp = tmpSegment.get(j);
                // The first point of each layer becomes a pen-up move and the rest become pen-down
                // moves, rebuilding the U/D structure after the shift.
                if (j == 0) {
                    cmdSegs2.add("U" + tmp.toString());
                } else {
                    cmdSegs2.add("D" + tmp.toString());
                }
            }
        }
        
        // The declared height is the larger of pageHeight and the calibrated X range, so an X
        // range wider than pageHeight is sent in its place.
        return assembleCmds(
                cmdSegs2,
                pageWidth,
                pageHeight > (maxXCalibLocate - minXCalibLocate) ? pageHeight
                        : (maxXCalibLocate - minXCalibLocate));
    }
    
    /**
     * Subtracts the same delta from every point of every layer, changing the Point2 objects in
     * place. Negative arguments move points toward larger coordinates.
     */
    public final void offsetSegments(int deltaX, int deltaY) {
        for (int i = 0; i < segments.size(); i++) {
            ArrayList<Point2> tmpSegment = segments.get(i);
            for (int j = 0; j < tmpSegment.size(); j++) {
                Point2 tmp = tmpSegment.get(j);
                tmp.shiftX(deltaX);
                tmp.shiftY(deltaY);
            }
        }
    }
    
    // 统计相邻点的最大步长及所有点的坐标极值
    public final void computeExtents() {
        int stepX = 0, stepY = 0;
        
        maxXStep = 0;
        secondXStep = 0;
        yAtMaxXStep = 0;
        yAtSecondXStep = 0;
        maxYStep = 0;
        secondYStep = 0;
        xAtMaxYStep = 0;
        xAtSecondYStep = 0;
        
        for (int i = 0; i < segments.size(); i++) {
            ArrayList<Point2> tmpSegment = segments.get(i);
            for (int j = 1; j < tmpSegment.size(); j++) {
                Point2 prevTmp = tmpSegment.get(j - 1);
                Point2 nowTmp = tmpSegment.get(j);
                LogUtils.v("777:" + prevTmp.getX() + ":" + prevTmp.getY());
                
                // 计算2个连续坐标点的间距
                stepY = Math.abs(nowTmp.getY() - prevTmp.getY());
                if (stepY > maxYStep) {
                    secondYStep = maxYStep;
                    xAtSecondYStep = xAtMaxYStep;
                    maxYStep = stepY;
                    xAtMaxYStep = prevTmp.getX();
                } else if (stepY > secondYStep) {
                    secondYStep = stepY;
                    xAtSecondYStep = prevTmp.getX();
                }
                
                // 排除位于可视区域中间（25%~75%）的点
                stepX = Math.abs(nowTmp.getX() - prevTmp.getX());
                if (stepX > maxXStep) {
                    // Pairs whose first point has Y strictly between 25% and 75% of viewWidth are
                    // ignored. Because of the else-if, an excluded step larger than maxXStep
                    // cannot become secondXStep either.
                    if (!(prevTmp.getY() > viewWidth * 0.250d && prevTmp.getY() < viewWidth * 0.750d)) {
                        secondXStep = maxXStep;
                        yAtSecondXStep = yAtMaxXStep;
                        maxXStep = stepX;
                        yAtMaxXStep = prevTmp.getY();
                    }
                } else if (stepX > secondXStep) {
                    if (!(prevTmp.getY() > viewWidth * 0.250d && prevTmp.getY() < viewWidth * 0.750d)) {
                        secondXStep = stepX;
                        yAtSecondXStep = prevTmp.getY();
                    }
                }
                
                // The very first pair seeds the extremes from its first point. After that only the
                // first point of each pair is folded in, and the last point of each layer is added
                // after the loop.
                if (i == 0 && j <= 1) {
                    // 第1个图层的第一个点
                    minX = prevTmp.getX();
                    maxX = prevTmp.getX();
                    minY = prevTmp.getY();
                    maxY = prevTmp.getY();
                } else {
                    if (minX > prevTmp.getX()) {
                        minX = prevTmp.getX();
                    }
                    
                    if (maxX < prevTmp.getX()) {
                        maxX = prevTmp.getX();
                    }
                    
                    if (minY > prevTmp.getY()) {
                        minY = prevTmp.getY();
                    }
                    
                    if (maxY < prevTmp.getY()) {
                        maxY = prevTmp.getY();
                    }
                }
            }
            
            // 每个图层的最后一个点
            Point2 nowTmp = tmpSegment.get(tmpSegment.size() - 1);
            if (minX > nowTmp.getX()) {
                minX = nowTmp.getX();
            }
            
            if (maxX < nowTmp.getX()) {
                maxX = nowTmp.getX();
            }
            
            if (minY > nowTmp.getY()) {
                minY = nowTmp.getY();
            }
            
            if (maxY < nowTmp.getY()) {
                maxY = nowTmp.getY();
            }
        }
    }
    
    /**
     * 用密码表还原坐标：每个字符换成它在密码表中的位置
     * 
     * @param codes
     * @param cmdItem
     * @return
     */
    public final String encodeCoordinate(ArrayList<String> codes, String cmdItem) {
        StringBuilder sb = new StringBuilder();
        // A null or empty item yields "".
        if (cmdItem == null || cmdItem.isEmpty()) {
            return sb.toString();
        }
        
        String prefixCmd = cmdItem.substring(0, 1);
        if (prefixCmd.equals("D") || prefixCmd.equals("U")) {
            // replaceAll strips every occurrence of the prefix letter, not just the first, and the
            // prefix is then written back once at the front.
            cmdItem = cmdItem.replaceAll(prefixCmd, "");
            sb.append(prefixCmd);
        }
        
        // 遍历坐标值每个字符，负号原样保留
        char[] chars = cmdItem.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            char tmp = chars[j];
            if ("-".equals("" + tmp)) {
                sb.append("" + tmp);
                continue;
            }
            
            // Each character becomes its index in codes, so if codes.get(3) were "k", the
            // character k turns into "3". Characters not in the table are logged and dropped.
            int index = codes.indexOf("" + tmp);
            if (index < 0) {
                LogUtils.v(tmp + "&&&&&&");
            } else {
                sb.append("" + index);
            }
        }
        
        return sb.toString();
    }
    
    // 通过算法转成机器识别的指令序列
    public final String assembleCmds(ArrayList<String> snList, int width, int height) {
        // Width and height are written digit by digit through mapPwd, like the coordinates below.
        String widthStr = "" + width;
        String heightStr = "" + height;
        
        StringBuilder sb = new StringBuilder();
        StringBuilder widthStr2 = new StringBuilder();
        StringBuilder heightStr2 = new StringBuilder();
        
        // 页面尺寸逐位置换
        char[] chars = widthStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            String pwd = mapPwd("" + ch);
            widthStr2.append(pwd);
        }
        
        chars = heightStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            String pwd = mapPwd("" + ch);
            heightStr2.append(pwd);
        }
        
        String wStr0 = mapPwd("0");
        String wStr = widthStr2.toString();
        String hStr = heightStr2.toString();
        
        // 头部：高度在前，宽度在后
        sb.append("IN SJM=515167676782828 FSIZE" + hStr + "," + wStr + ";");
        
        for (int i = 0; i < snList.size(); i++) {
            String cmdItemOld = snList.get(i);
            
            // 解析标识符U/D
            String sign = cmdItemOld.substring(0, 1);
            // sign keeps the first character before every U and D is removed, so template and
            // layer tokens both reduce to "x,y".
            cmdItemOld = cmdItemOld.replaceAll("U", "");
            cmdItemOld = cmdItemOld.replaceAll("D", "");
            // 解析X,Y坐标值
            String[] xys = cmdItemOld.split(",");
            // Tokens without exactly one comma, or with an empty part, are dropped without error.
            if (2 != xys.length) {
                continue;
            }
            
            String xStr = xys[0];
            String yStr = xys[1];
            if (yStr.isEmpty() || xStr.isEmpty()) {
                continue;
            }
            
            // X坐标，逐位置换
            StringBuilder xStr2 = new StringBuilder();
            chars = xStr.toCharArray();
            // Example: "-120" becomes "-" + mapPwd("1") + mapPwd("2") + mapPwd("0"), which is
            // "-071".
            for (int j = 0; j < chars.length; j++) {
                // 负号原样保留
                char tmp = chars[j];
                if ("-".equals("" + tmp)) {
                    xStr2.append("" + tmp);
                    continue;
                }
                
                String pwd = mapPwd("" + tmp);
                xStr2.append(pwd);
            }
            
            // Y坐标，逐位置换
            StringBuilder yStr2 = new StringBuilder();
            chars = yStr.toCharArray();
            for (int j = 0; j < chars.length; j++) {
                // 负号原样保留
                char tmp = chars[j];
                if ("-".equals("" + tmp)) {
                    yStr2.append("" + tmp);
                    continue;
                }
                
                String pwd = mapPwd("" + tmp);
                yStr2.append(pwd);
            }
            
            sb.append(sign + xStr2 + "," + yStr2);
            sb.append(" ");
        }
        
        // Ends with a pen-up to the substituted origin and the " @ " terminator, the same marker
        // that buildCmdFromSvrRes strips from its input.
        sb.append("U" + wStr0 + "," + wStr0);
        sb.append(" @ ");
        LogUtils.v("********:" + sb.toString());
        
        return sb.toString();
    }
    
    // 解码获取指令
    public final String decodingCmdV2(String data) {
        data = new String(data);
        String result = "";
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        
        // Only the first two ';' parts are used, the header and the coordinate body; anything
        // after them is ignored.
        String[] cmdArray = data.split(";");
        if (cmdArray.length < 2) {
            return "";
        }
        
        String cmd = cmdArray[0];
        if (TextUtils.isEmpty(cmd)) {
            return "";
        }
        
        cmd = cmd.trim();
        cmd = cmd.replaceAll("IN ", "");
        if (cmd.contains("SJM=")) {// 判断是否是新密码
            // The table key is the first space-separated token left after every "IN " is removed,
            // with its "SJM=" taken off.
            String[] tmps = cmd.split(" ");
            cmd = tmps[0];
            cmd = cmd.replace("SJM=", "");
            // 根据SJM取密码表
            ArrayList<String> codes = JniUtils.cmd_GetPassWordCut(cmd);
            // A null or empty table leaves result as "". parsePoint applies the table only when it
            // has exactly 10 entries, and with any other size it reads the coordinates raw.
            if (codes != null && codes.size() > 0) {
                result = buildCmdFromSvrRes(cmdArray[1], codes);
            }
        } else {
            // 未加密的坐标
            result = buildCmdFromSvrRes(cmdArray[1], null);
        }
        
        return result;
    }
    
    // 解析指令中的坐标点
    public final Point2 parsePoint(String cmd, ArrayList<String> codes) {
        Point2 p = null;
        String[] xy = cmd.split(",");
        // Requires exactly one comma; anything else returns null and the caller skips the token.
        if (xy == null || 2 != xy.length) {
            return p;
        }
        
        String startPrefix = cmd.substring(0, 1);
        if (startPrefix.equals("U") || startPrefix.equals("D")) {
            // 坐标串解密密码算法
            String encodeCmdX, encodeCmdY;
            if (codes != null && 10 == codes.size()) {
                encodeCmdX = encodeCoordinate(codes, xy[0]);
                encodeCmdY = encodeCoordinate(codes, xy[1]);
            } else {
                encodeCmdX = xy[0];
                encodeCmdY = xy[1];
            }
            
            // The X part still carries its U/D prefix, so the prefix is stripped here.
            // Integer.parseInt throws NumberFormatException on anything non-numeric that is left,
            // and nothing in this class catches it.
            int x = Integer.parseInt(encodeCmdX.replaceAll(startPrefix, ""));
            int y = Integer.parseInt(encodeCmdY);
            LogUtils.v("===========:" + x + "," + y);
            p = new Point2(x, y);
        }
        
        return p;
    }
    
    /**
     * 数字置换
     * 
     * @param num
     * @return
     */
    public final String mapPwd(String num) {
        // Builds the map on each call. Every digit maps to a different digit, so the substitution
        // is one-to-one, and any key other than a single digit gives null. Example: "7209" becomes
        // "8719".
        HashMap<String, String> locks = new HashMap<String, String>();
        locks.put("0", "1");
        locks.put("1", "0");
        locks.put("2", "7");
        locks.put("3", "3");
        locks.put("4", "5");
        locks.put("5", "6");
        locks.put("6", "4");
        locks.put("7", "8");
        locks.put("8", "2");
        locks.put("9", "9");
        return locks.get(num);
    }
    
    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground; the dialog is dismissed again in
        // onPostExecute.
        LoadingDialogManager.getInstance().show(context, context.getString(R.string.g_msg_wait));
    }
    
    @Override
    public String doInBackground(String... params) {
        // params[0] is the raw server response, so execute must be given at least one argument.
        String result = decodingCmdV2(params[0]);
        return result;
    }
    
    @Override
    public void onProgressUpdate(Integer... values) {
    }
    
    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        LoadingDialogManager.getInstance().dismiss();
        
        if (isCancelled()) {
            return;
        }
        
        // An empty result from failed decoding is still passed to both the preview task and the
        // activity.
        new CutPreviewTask(context, result, 2f, true).execute("");
        
        ((FilmCutActivity)context).setCustomData(result);
    }
    
}
