package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> Interface de negócio para Cotistas.
 * </p>
 * <p>
 * <b>Description :</b> ((Description))
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IComeCotasService {

	/**
	 * obter Dados Come Cotas.
	 *
	 * @param dataRef the data ref
	 * @param codFundo the cod fundo
	 * @param codiCliente the codi cliente
	 * @return lista de Movimento
	 */
	List<Movimento> obterDadosComeCotas(Date dataRef, String codFundo, String codiCliente);
	
	/**
	 * obter Dados Come Cotas Sintético.
	 *
	 * @param dataRef the data ref
	 * @param codFundo the cod fundo
	 * @return lista de Movimento
	 */
	List<Movimento> obterDadosComeCotasSintetico(Date dataRef, String codFundo);
	
	
	
	
}
