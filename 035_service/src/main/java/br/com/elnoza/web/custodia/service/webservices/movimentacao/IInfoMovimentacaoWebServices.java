/*
 * Declares a query for the list of TipoClearing values offered to movement screens.
 */
package br.com.elnoza.web.custodia.service.webservices.movimentacao;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;

import java.util.List;

public interface IInfoMovimentacaoWebServices {
    
    List<TipoClearing> obterListaTipoClearing();
    
    
}
