package br.com.elnoza.web.aq.view.components.app.UIDetailDataTable;

import org.apache.myfaces.renderkit.html.HtmlTableRendererBase;

/**
 * Base dos renderers de tabela do framework: a renderização de tabela do MyFaces (cabeçalho,
 * rodapé, linhas e células), estendida pelos renderers das tabelas da aplicação.
 */
public class AWBTableRenderBase extends HtmlTableRendererBase {

}
