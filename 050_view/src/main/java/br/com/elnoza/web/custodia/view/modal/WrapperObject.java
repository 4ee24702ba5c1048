package br.com.elnoza.web.custodia.view.modal;

import java.io.Serializable;

/**
 * One row of a selection modal: the wrapped bean with the row's selected flag and its visible flag
 * (the live search hides the rows that do not match). A new row is visible and not selected.
 */
public class WrapperObject<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T data;

	private boolean selected;

	/**
	 * A row starts visible so that it shows before any search has run.
	 */
	private boolean visible = true;

	public T getData() {
		return data;
	}

	public void setData(T pData) {
		data = pData;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean pSelected) {
		selected = pSelected;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean pVisible) {
		visible = pVisible;
	}
}
