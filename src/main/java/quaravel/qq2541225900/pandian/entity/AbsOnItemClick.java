/*
 * Click callback with a position and a value map; long clicks do nothing unless overridden.
 */
package quaravel.qq2541225900.pandian.entity;

import java.util.Map;

public abstract class AbsOnItemClick {
    public abstract void onClick(int position,Map<String,Object> map);
    public  void onLongClick(int position, Map<String,Object> map){}
}
