/*
 * Holds shared constants: a network error message, server addresses and a port, and request URLs
 * for login, fetching inventory numbers and headers, downloading and uploading inventory
 * spreadsheets, and fetching the installer.
 */
package quaravel.qq2541225900.pandian.entity;

public interface SomeConstants {
    String INTERNET_ERROR = "网络暂时无法连接";
    String IP = "http://10.100.21.156";
    
    String APP_LOGIN_URL = "http://inventory.example:10116/Bjinventory/getstorename?code=";// app登录的url
    String APP_DOWNLOAD_FILE_URL = "http://inventory.example:10116/Bjinventory/getzip?imei=";// 盘点表的下载url
    String APP_JNR_DOWNLOAD_FILE_URL = "http://inventory.example:10116/Bjinventory/getzipother?imei=";// 盘点表的下载url
    String APP_GET_DECNO_URL = "http://inventory.example:10116/Bjinventory/getstore?code=";// 通过用户编号获取单号
    String APP_GET_DECNOFX_URL = "http://inventory.example:10116/Bjinventory/getfx?code=";// 获取盘点Excle标题行
    String APP_UPLOAD_FILE_URL = "http://inventory.example:10116/Bjinventory/uploadExcel";// 上传盘点表
    String APP_JNR_UPLOAD_FILE_URL = "http://inventory.example:10116/Bjinventory/uploadExcelother";// 上传盘点表
    
    String APK_URL = "http://download.example/soft/JNR-PANDIAN.apk"; // 下载安装程序的Url
    
    /**
     * These three URLs are built by concatenation from IP and a literal port equal to PORT, so
     * changing IP updates them all but changing PORT alone does not.
     */
    String GET_PANDIAN_STORE_BY_CODE = IP + ":8005/wuliu/getstorename.jsp?code="; // 登录
    String GET_PANDIAN_DOCNO_BY_CODE = IP + ":8005/wuliu/getstore.jsp?code="; // 根据用户和出库方获取盘点单号
    String UPLOAD_PANDIAN_EXCEL = IP + ":8005/servlets/JnrUpfileservlet"; // 上传盘点表
    int PORT = 8005; // 服务器端口
    String UPLOAD_URL = "/servlets/JnrUpfileservlet"; // 上传的路径
}
