package br.com.elnoza.web.aq.view.components.base.VisualEditor;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * Implemented by components that give a DOM Element preview for the visual editor. The preview is
 * built from values passed in avaliableProperties.
 */
public interface IVisualEditorRenderable {
	
	/**
	 * Recupera o componente preparado para o modo grafico da edicao
	 * Usualmente deve se atualizar o componente em questao com os dados recuperados do avaliableProperties.
	 * 
	 * No avaliableProperties temos a possibilidade de incluir qualquer tipo de informao que deve ser acessado indiretamente tais como um valor 
	 * para ser exibido no color-picker ou alguma informao sendo recuperada do avaliableProperties.
	 */
	public Element getVisualPreview(HashMap avaliableProperties);

}
