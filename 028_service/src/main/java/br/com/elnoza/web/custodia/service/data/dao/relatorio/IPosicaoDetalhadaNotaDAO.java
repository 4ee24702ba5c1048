/*
 * Turns IPosicaoDetalhadaNotaService into a data-access contract. It returns detailed note
 * positions for an application date and a cotista, and declares a rendimento step per note that
 * has no return value.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.IPosicaoDetalhadaNotaService;

import java.util.Date;
import java.util.List;

public interface IPosicaoDetalhadaNotaDAO extends IPosicaoDetalhadaNotaService {

    @Override
    @SuppressWarnings("unchecked")
    List<PosicaoNota> obterPosicaoDetalhadaNota(PosicaoNota pdnVo, Date dataAplicacao, String codigoCotista);

    /**
     * Takes the note together with its reference date, cotista and fund, and has a void return
     * type.
     */
    @Override
    void obterRendimentoNota(PosicaoNota posicao, Date dataReferencia, Cotista cotista, Fundo fundo);
}
