package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Posição do Cotista.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IPosicaoCotistaService {

	/**
	 * Obter posição cotista.
	 * 
	 * @param cotista
	 *            cotista
	 * @param data
	 *            data
	 * @param nomeFundo
	 *            nome fundo
	 * @return the list< posicao cotista fundo>
	 * @throws ParseException
	 *             Exception Parse
	 * @throws Exception
	 *             the co service exception
	 */
	List<PosicaoCotistaFundo> obterPosicaoCotista(Cotista cotista, Date data, String nomeFundo)
			throws ParseException, Exception;

	/**
	 * Obter posição nota.
	 * 
	 * @param cotista
	 *            cotista
	 * @param data
	 *            data
	 * @param fundo
	 *            fundo
	 * @param carteira
	 *            carteira
	 * @return lista posicao nota
	 */
	List<PosicaoNota> obterPosicaoNota(Cotista cotista, Date data, Fundo fundo, String carteira);

	/**
	 * Obter Cálculo da nota.
	 * 
	 * @param posicaoNota
	 *            posicao nota
	 * @param data
	 *            data
	 * @param carteira
	 *            carteira
	 * @return posicao nota
	 */
	PosicaoNota obterDetalhePosicaoNota(PosicaoNota posicaoNota, Date data, String carteira);

}
