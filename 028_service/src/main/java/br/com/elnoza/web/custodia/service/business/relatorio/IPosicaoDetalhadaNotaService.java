package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Posição Detalhada da Nota.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IPosicaoDetalhadaNotaService {

	/**
	 * Obter posição detalhada da nota.
	 * 
	 * @param nota
	 *            nota
	 * @param data
	 *            data
	 * @param carteira
	 *            carteira
	 * @return the list< posicao nota>
	 */
	List<PosicaoNota> obterPosicaoDetalhadaNota(PosicaoNota nota, Date data, String carteira);

	/**
	 * Obter Cálculo do IR da nota.
	 * 
	 * @param posicaoNota
	 *            posicao nota posicaoNota
	 * @param data
	 *            data
	 * @param cotista
	 *            Cotista
	 * @param fundo
	 *            Fundo
	 */
	void obterRendimentoNota(PosicaoNota posicaoNota, Date data, Cotista cotista, Fundo fundo);

}
