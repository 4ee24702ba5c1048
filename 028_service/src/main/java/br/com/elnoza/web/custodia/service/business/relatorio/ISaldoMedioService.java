package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.SaldoMedioCotistaFundo;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de negócio para Saldo Medio.
 * </p>
 * <p>
 * <b>Description :</b> ((Description))
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface ISaldoMedioService {

	/**
	 * Obter saldo medio cotista fundo.
	 * 
	 * @param codigoFundo
	 *            codigo fundo
	 * @param dataIni
	 *            data inicial
	 * @param dataFim
	 *            data final
	 * @return lista de SaldoMedioCotistaFundo
	 */
	List<SaldoMedioCotistaFundo> obterSaldoMedioCotistaFundo(String codigoFundo, Date dataIni, Date dataFim);
}
