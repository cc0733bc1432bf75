/*
 * Shows payment nodes in a SmartTable with a checkbox column, using one hard-coded PayNode. The
 * table reads each node's values by the field names given to each Column. Clicking a row's check
 * cell flips that node and recomputes isAllSelect, while clicking the check column's title selects
 * or clears every node. Row icons follow each node's check value and the title icon follows
 * isAllSelect, so both must be updated before notifyDataChanged redraws.
 */
package com.welretor.ecs.ui;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.Column;
import com.bin.david.form.data.ColumnInfo;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.listener.OnColumnItemClickListener;
import com.bin.david.form.utils.DensityUtils;
import com.welretor.ecs.BaseActivity;
import com.welretor.ecs.R;
import com.welretor.ecs.model.PayNode;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportActivity;

public class TestActivity extends BaseActivity implements ISupportActivity {

    @BindView(R.id.table)
    SmartTable smartTable;
    private List<PayNode> nodeList = new ArrayList<>();
    private boolean isAllSelect = false;

    @Override
    protected int getLayoutId() {
        return R.layout.aa_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PayNode payNode = new PayNode();
        payNode.setCheck(false);
        payNode.setItem("00002");
        payNode.setElevatorNo("L2");
        payNode.setWBS("0/0000000-000-000L");
        payNode.setContractMoney("158696");
        payNode.setReceiveMoney("633333");
        payNode.setReceivePercent("5");
        payNode.setRealMoney("2000");
        nodeList.add(payNode);
        // Default text size is 12sp, converted to pixels.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 12));
        //选中列
        int size = DensityUtils.dp2px(this, 15);
        // Untitled column whose cell value is read from the node's isCheck field.
        final Column<Boolean> checkColumn = new Column<>("", "isCheck",
                new ImageResDrawFormat<Boolean>(size, size) {
                    @Override
                    protected Context getContext() {
                        return TestActivity.this;
                    }

                    @Override
                    protected int getResourceID(Boolean isCheck, String value, int position) {
                        return isCheck ? R.drawable.match_check : R.drawable.match;
                    }
                });
        checkColumn.setOnColumnItemClickListener(new OnColumnItemClickListener<Boolean>() {
            @Override
            public void onClick(Column<Boolean> column, String value, Boolean checked,
                                int position) {
                // Position indexes nodeList directly, since the table rows come from that list in
                // order.
                PayNode node = nodeList.get(position);
                // checked holds the value before the click, so the node takes its opposite.
                node.setCheck(!checked);
                // With two nodes, one already checked, checking the other makes isAllSelect true
                // and the title icon turns checked.
                isAllSelect = selectAllIsCheck();
                smartTable.notifyDataChanged();
            }
        });

        // First argument is the header text, second the PayNode field the values are read from.
        Column<String> Item = new Column<>("itemNo", "Item");
        Column<String> ElevatorNo = new Column<>("梯号", "ElevatorNo");
        ElevatorNo.setFixed(true);
        Column<String> WBS = new Column<>("WBS", "WBS");
        Column<String> ContractMoney = new Column<>("单台合同价", "ContractMoney");
        Column<String> ReceiveMoney = new Column<>("计划收款金额", "ReceiveMoney");

        Column<String> ReceivePercent = new Column<>("计划收款比例", "ReceivePercent");
        Column<String> RealMoney = new Column<>("分配金额", "RealMoney");
        TableData<PayNode> tableData = new TableData<>("", nodeList, checkColumn,
                Item, ElevatorNo, WBS, ContractMoney, ReceiveMoney, ReceivePercent, RealMoney);
        tableData.setShowCount(false);
        // Title icons use the same pixel size as the row icons.
        tableData.setTitleDrawFormat(new TitleImageDrawFormat(size, size,
                2, 0) {
            @Override
            protected Context getContext() {
                return TestActivity.this;
            }

            @Override
            protected int getResourceID(Column column) {
                // Only the check column's own title gets an icon; every other title returns 0,
                // which names no resource.
                if (!column.isParent() && column == checkColumn) {
                    return isAllSelect ? R.drawable.match_check : R.drawable.match;
                }
                return 0;
            }
        });
        // 20dp of vertical padding, applied to both body cells and column titles.
        int columnHeight = DensityUtils.dp2px(this, 20);
        smartTable.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                // Clicks on any other column title are ignored.
                if (!columnInfo.column.isParent() && columnInfo.column == checkColumn) {
                    //全选或全不选
                    if (!isAllSelect) {
                        isAllSelect = true;
                        selectAll();
                    } else {
                        isAllSelect = false;
                        clearAll();
                    }
                    smartTable.notifyDataChanged();
                }
            }
        });
        smartTable.getConfig().setColumnTitleBackgroundColor(getResources().getColor(R.color.color_background_all_gray));
        smartTable.getConfig()
                .setVerticalPadding(columnHeight)
                .setColumnTitleVerticalPadding(columnHeight).setShowYSequence(false).setShowXSequence(false).setShowTableTitle(true)
                .setColumnTitleStyle(new FontStyle(getActivity(), 13, getResources().getColor(R.color.default_text_black_color)))
                .setContentStyle(new FontStyle(getActivity(), 13, getResources().getColor(R.color.default_text_black_color)));
        smartTable.setTableData(tableData);
    }

    /**
     * 设置每一个选项的选中状态，全选
     */
    public void selectAll() {
        for (PayNode node : nodeList) {
            node.setCheck(true);
        }
    }

    /**
     * 设置清空
     */
    public void clearAll() {
        for (PayNode node : nodeList) {
            node.setCheck(false);
        }
    }


    /**
     * Returns true for an empty list, and false as soon as one unchecked node is found.
     */
    public boolean selectAllIsCheck() {
        boolean selectAll = true;
        for (PayNode node : nodeList) {
            if (!node.isCheck()) {
                selectAll = false;
                break;
            }
        }
        return selectAll;
    }
}
