/*
 * Writes count results to a one-sheet .xls file with the JXL library. The sheet has a row of five
 * column titles, then one row per XlsDto with its barcode, quantity, machine code, location and
 * name-plus-price text. The file goes into a fixed folder on external storage, named from the
 * given device id, the current time and the given total, and a toast reports whether there was
 * data. getHeader supplies the bold, blue, centred format of the title cells.
 */
package quaravel.qq2541225900.pandian.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import quaravel.qq2541225900.pandian.entity.XlsDto;

public class ExcelUtil {

    public static void exportPanDianData(Context context, List<XlsDto> exportData, String daohuojiMac, int count) throws Exception {

        // 1、确认文件生成的路径和文件名
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        // The pattern has no slash or colon, so the stamp fits in a file name. It is taken once,
        // so the name reflects when the export started.
        String time = sdf.format(System.currentTimeMillis());

        String[] title = {"条码","数量", "机器编码", "货位","品名+价格"};

        // 文件名：编号-时间PANDIAN-总数.xls
        File file = new File("/sdcard/PANDIAN/WIFI", daohuojiMac + "-"+time+"PANDIAN-" + count + ".xls");
        // count comes from the caller and is not checked against exportData; for device id A1 and
        // count 15 the name is A1-<stamp>PANDIAN-15.xls. Parent folders are created first because
        // FileOutputStream fails when the folder is absent.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // 2、将数据生成入Excel
        OutputStream os = new FileOutputStream(file);
        // The workbook keeps the cells until write is called below; nothing reaches the stream
        // before that.
        WritableWorkbook wwb = Workbook.createWorkbook(os);
        WritableSheet sheet = wwb.createSheet("盘点结果", 0);

        // 写入字段名称
        for (int i = 0; i < title.length; i++) {
            // Row 0 holds the titles, and getHeader builds a new format object for each title
            // cell.
            Label label = new Label(i, 0, title[i] , getHeader());
            sheet.addCell(label);
        }


        // 写入数据
        if(exportData!=null&&exportData.size()>0){
            for (int i = 0; i < exportData.size(); i++) {
                XlsDto exportDto = exportData.get(i);
                Log.e("ZYY", exportDto.toString());
                // Data starts one row below the titles: list element i goes to row i + 1, so two
                // entries fill rows 1 and 2, with columns 0 to 4 in title order.
                Label tiaoma = new Label(0, i + 1, exportDto.getTiaoma());
                Label count1 = new Label(1, i + 1, exportDto.getCount());
                Label code = new Label(2, i + 1, exportDto.getCode());
                Label huowei = new Label(3, i + 1, exportDto.getHuowei());
                Label pinmingJiage = new Label(4, i + 1, exportDto.getPinmingJiage());
                sheet.addCell(tiaoma);
                sheet.addCell(count1);
                sheet.addCell(code);
                sheet.addCell(huowei);
                sheet.addCell(pinmingJiage);
            }
            // Toast.makeText needs a thread with a Looper, normally the main thread.
            Toast.makeText(context,"盘点结果导出文件生成成功->总数："+count,Toast.LENGTH_LONG).show();
        }else {
            // An empty or null list still produces a file holding only the title row; only the
            // toast text differs.
            Toast.makeText(context,"无盘点结果数据，请进行盘点操作先",Toast.LENGTH_LONG).show();
        }



        //此处记得关闭，不然生成excel数据为空
        wwb.write();
        // write must come before close, and the workbook is closed before the stream it writes
        // into.
        wwb.close();
        os.close();

    }

    // 定义表头的风格定义
    public static WritableCellFormat getHeader() {
        // A failure to set the colour or alignment is only printed, and the format keeps JXL's
        // default for that setting.
        WritableFont font = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD);// 定义字体
        try {
            font.setColour(Colour.BLUE);// 蓝色字体
        } catch (WriteException e1) {
            e1.printStackTrace();
        }
        WritableCellFormat format = new WritableCellFormat(font);
        try {
            format.setAlignment(Alignment.CENTRE);// 左右居中
            format.setVerticalAlignment(VerticalAlignment.CENTRE);// 上下居中
        } catch (WriteException e) {
            e.printStackTrace();
        }
        return format;
    }


}
