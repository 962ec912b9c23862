/*
 * Generic RecyclerView adapter that creates its holders by reflection. The holder class is read
 * from the first type argument of the subclass's generic superclass and built through its public
 * constructor taking a ViewGroup. Binding hands each holder its item, the list size and the
 * position, and attach and detach events are passed on to the holder.
 */
package com.gardevo.news;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class RecyclerViewAdapter<VH extends RecyclerViewHolder<D>, D> extends RecyclerView.Adapter<VH> {
    private List<D> datas;

    public RecyclerViewAdapter(List<D> datas) {
        setDatas(datas);
    }

    public void setDatas(List<D> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public List<D> getDatas() {
        return datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<VH> viewClass = getViewClass();
        VH viewHolder = null;
        try {
            Constructor<VH> constructor = viewClass.getConstructor(ViewGroup.class);
            // If the class has no such constructor or construction throws, the exception is
            // printed and null is returned.
            viewHolder = constructor.newInstance(parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setData(datas.get(position), datas.size(), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but onBindViewHolder and getData expect a non-null
        // list.
        return datas == null ? 0 : datas.size();
    }

    public Class<VH> getViewClass() {
        Type superclass = getClass().getGenericSuperclass();// 返回当前类的基类的参数化类型，不能获取子类本身的参与类型，只能拿到父类的
        // Needs a subclass declared with concrete type arguments, e.g. class A extends
        // RecyclerViewAdapter<MyHolder, Item> gives MyHolder; without them the cast to
        // ParameterizedType or to Class fails.
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];// 返回参数化类型中的实际类型，Type[] 数组，返回数组中第0个
        return (Class<VH>) type;
    }

    protected D getData(int pos) {
        return datas.get(pos);
    }

    /**
     * 当控件添加到屏幕时触发
     *
     * @param holder VH
     */
    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    /**
     * 当离开屏幕时调用
     *
     * @param holder VH
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }
}
