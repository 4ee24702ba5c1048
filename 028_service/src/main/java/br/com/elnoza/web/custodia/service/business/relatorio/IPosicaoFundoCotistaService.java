package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Posição Fundo / Cotista.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IPosicaoFundoCotistaService {

	/**
	 * Obter posição fundo.
	 * 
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
	List<PosicaoCotistaFundo> obterPosicaoPorFundo(Date data, String nomeFundo) throws ParseException, Exception;

	/**
	 * Obter posição cotista.
	 * 
	 * @param data
	 *            data
	 * @param cotista
	 *            Cotista
	 * @return the list< posicao cotista fundo>
	 * @throws ParseException
	 *             Exception Parse
	 * @throws Exception
	 *             the co service exception
	 */
	List<PosicaoCotistaFundo> obterPosicaoPorCotista(Date data, String cotista) throws ParseException, Exception;

	/**
	 * Obter posição por XML.
	 * 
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
	List<PosicaoCotistaFundo> obterPosicaoPorXML(Date data, String nomeFundo) throws ParseException, Exception;

	/**
	 * Obter posição nota.
	 * 
	 * @param cotista
	 *            cotista
	 * @param data
	 *            data
	 * @param fundo
	 *            fundo
	 * @return the list< posicao nota>
	 * @throws ParseException
	 *             Exception Parse
	 * @throws Exception
	 *             the co service exception
	 */
	List<PosicaoNota> obterPosicaoNota(Cotista cotista, Date data, String fundo) throws ParseException, Exception;

	/**
	 * Obter posição nota.
	 * 
	 * @param data
	 *            data
	 * @param fundo
	 *            fundo
	 * @return the list< posicao nota>
	 * @throws ParseException
	 *             Exception Parse
	 * @throws Exception
	 *             the co service exception
	 */
	List<PosicaoNota> obterPosicaoNota(Date data, String fundo) throws ParseException, Exception;

}
