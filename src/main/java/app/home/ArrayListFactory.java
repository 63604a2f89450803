/*
 * Builds a new, empty ArrayList of RecommendMultiBean each time it is invoked. The shared INSTANCE
 * is the factory that RecommendFragment's lazy list calls on first access.
 */
package app.home;

import com.ralsatia.qz.bean.response.RecommendMultiBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory extends Lambda<ArrayList<RecommendMultiBean>> implements Function0<ArrayList<RecommendMultiBean>> {
    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    public ArrayListFactory() {
        super(0);
    }

    public final ArrayList<RecommendMultiBean> invoke() {
        return new ArrayList<>();
    }
}
