/*
 * TypedItem parameterized with Integer, constructed with a type code such as TYPE_ONE or TYPE_TWO.
 */
package unnamed;

import com.telmeno.core.base.common.TypedItem;

public class IntegerItem extends TypedItem<Integer> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public IntegerItem(int type){
        super(type);
    }
}
