package br.com.elnoza.web.aq.view.components.app.ib.UIUF;

import br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfItem;
import br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean.UfList;
import br.com.elnoza.web.aq.view.components.base.UIComponentConverter.UIComponentConverter;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.ConverterException;

/**
 * Classe responsável pela conversão para o componente de Unidade Federativa
 */
public class UIUFConverter extends UIComponentConverter {

	/**
	 * Converte o código de UF submetido no UfItem correspondente da lista do componente
	 * 
	 * @param _ctx
	 * @param _cmp
	 * @param _newValue
	 * @return UfItem correspondente ao código, ou null se não encontrado
	 */
	public Object getAsObject(FacesContext _ctx, UIComponent _cmp, String _newValue) throws ConverterException {

		// Rebuilds the state list on each conversion, which may add the same INFO messages again
		// during the request.
		UIUF _comp = (UIUF) _cmp;
		UfList _ufList = _comp.getUfList(_ctx);
		UfItem _item = new UfItem();
		_item.setUfCode(_newValue);
		_item.setUfName(null);
		// Matches by code only. The name comes from the list, so an unknown code, including the
		// blank " " option, converts to null.
		for (UfItem _ufItem : _ufList.getUfItem()) {
			if (_ufItem.getUfCode().equals(_item.getUfCode())) {
				_item.setUfName(_ufItem.getUfName());
			}
		}

		
		if (_item.getUfName() == null){
			return null;
		}else{
			return _item;
		}

	}

	/**
	 * Captura o String do componente estado
	 * 
	 * @param _ctx
	 * @param _cmp
	 * @param _modelValue
	 * @return String de UfItem
	 */
	public String getAsString(FacesContext _ctx, UIComponent _cmp, Object _modelValue) throws ConverterException {
		// Casts without a null check, so a null model value throws here.
		return ((UfItem) _modelValue).getUfCode();
	}

}
