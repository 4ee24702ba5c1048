/*
 * Declares the consolidated position queries for a client on a search date. The synthetic version
 * takes an extra Boolean cetip filter and the analytic one does not. A separate lookup returns the
 * target audience (PublicoAlvoFundo) of a fund.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.relatorio.bean.PublicoAlvoFundo;

import java.util.Date;
import java.util.List;

public interface IPosicaoConsolidadaDAO {

    @SuppressWarnings("unchecked")
    List<PosicaoFundo> obterPosicaoConsolidadaSintetico(String codCli, Date dtPesquisa, Boolean cetip);

    List<PosicaoFundo> obterPosicaoConsolidadaAnalitico(String codCli, Date dtPesquisa);

	PublicoAlvoFundo obterPublicoAlvoFundo(Fundo pesqPubVo);

}
