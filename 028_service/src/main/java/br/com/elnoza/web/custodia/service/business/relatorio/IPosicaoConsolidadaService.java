package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.relatorio.bean.PublicoAlvoFundo;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Posicao Consolidada.
 * </p>
 * <p>
 * <b>Description :</b> ((Description))
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IPosicaoConsolidadaService {

    /**
     * Obter posicao consolidada sintetico.
     * 
     * @param codigoFundo
     *            codigo fundo
     * @param data
     *            data
     * @param habilitaPFee
     *            the habilita p fee
     * @return posicao fundo
     */
    List<PosicaoFundo> obterPosicaoConsolidadaSintetico(String codigoFundo, Date data, Boolean habilitaPFee);

    /**
     * Obter posicao consolidada analitico.
     * 
     * @param codigoFundo
     *            the codigo fundo
     * @param data
     *            the data
     * @return List<PosicaoFundo>
     */
    List<PosicaoFundo> obterPosicaoConsolidadaAnalitico(String codigoFundo, Date data);

    /**
     * Obter publico alvo do fundo.
     * 
     * @param fundo
     *            fundo
     * @return PublicoAlvoFundo
     */

    PublicoAlvoFundo obterPublicoAlvoFundo(Fundo fundo);

}
