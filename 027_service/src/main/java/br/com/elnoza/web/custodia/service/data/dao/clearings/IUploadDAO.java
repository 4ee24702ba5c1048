/*
 * Declares the data-layer operations behind clearing-file uploads. They maintain brokerage firms
 * and CBLC portfolios, create and update an upload remessa, save CBLC, Selic and Cetip movement
 * records against their upload lot, and keep execution records. The save operations take an int
 * acao alongside the record, and every operation reports failure as ClearingsServiceException.
 */
package br.com.elnoza.web.custodia.service.data.dao.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.DadosLoteUpload;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoContaSelic;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RegistroExecucao;
import br.com.elnoza.web.custodia.service.business.clearings.bean.SociedadeCorretora;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioCetip;
import br.com.elnoza.web.custodia.service.business.clearings.bean.UploadLoteEnvioSelic;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.List;

/**
 * Interface para comunicação do businnes para a camada de dados.
 * Define os métodos de acesso à base para UPLOAD
 */
public interface IUploadDAO {

		/**
		 * Consulta Lista de Sociedades Corretoras
		 * @return the list
		 * @throws ClearingsServiceException
		 */
		List<SociedadeCorretora> consultarSociedadeCorretora() throws ClearingsServiceException;
		/**
		 * Saves one brokerage firm together with the int acao, which the implementation
		 * interprets.
		 */
		void salvarSociedadeCorretora(SociedadeCorretora sociedadeCarteira, int acao) throws ClearingsServiceException;
		/**
		 * Returns CBLC portfolios as CarteiraCblc, the same type that salvarCarteiraCblc writes.
		 */
		List<CarteiraCblc> consultaCarteiraCblc() throws ClearingsServiceException;
		/**
		 * Gerencia dados da Carteira no CBLC
		 * @param carteiraCblc the carteira cblc
		 * @param acao the acao
		 * @throws ClearingsServiceException
		 */
		void salvarCarteiraCblc(CarteiraCblc carteiraCblc, int acao) throws ClearingsServiceException;
		/**
		 * Creates a remessa from the lot data and returns a long, the same type that
		 * gerarNumeroRegistroExecucao takes as codigoRemessa.
		 */
		long gerarRemessaUpload(DadosLoteUpload dadosLoteUpload) throws ClearingsServiceException;
		void atualizarRemessaUpload(DadosLoteUpload dadosLoteUpload) throws ClearingsServiceException;
		/**
		 * Saves one CBLC movement tied to its upload lot and returns a long; the forecast-entry
		 * variant below takes the same trio but returns nothing.
		 */
		long salvarMovimentoCblc(MovimentoCarteiraCblc movimentoCarteiraCblc, UploadLoteEnvioCblc uploadLoteEnvioCblc, int acao) throws ClearingsServiceException;
		void salvarLancamentosPrevistosCblc(MovimentoCarteiraCblc lancamentoCarteiraCblc, UploadLoteEnvioCblc uploadLoteEnvioCblc, int acao) throws ClearingsServiceException;
		/**
		 * Selic and Cetip movements have the same shape: one record, its lot and acao, returning a
		 * long.
		 */
		long salvarMovimentosSelic(MovimentoContaSelic movimentosSelic, UploadLoteEnvioSelic uploadLoteEnvio, int acao) throws ClearingsServiceException;
		long salvarMovimentosCetip(MovimentoCetip movimentosCetip, UploadLoteEnvioCetip uploadLoteEnvio, int acao) throws ClearingsServiceException;
		int gerarNumeroRegistroExecucao(long codigoRemessa) throws ClearingsServiceException;
		/**
		 * The next three methods create, update and finalize an execution record from a
		 * RegistroExecucao; only the finalizing one returns a long.
		 */
		int gerarRegistroExecucao(RegistroExecucao entrada) throws ClearingsServiceException;
		void atualizarRegistroExecucao(RegistroExecucao entrada) throws ClearingsServiceException;
		long finalizarRegistroExecucao(RegistroExecucao entrada) throws ClearingsServiceException;
		/**
		 * Both lookups take a RegistroExecucao as their filter; the second returns a list instead
		 * of a single record.
		 */
		RegistroExecucao consultarRegistroExecucao(RegistroExecucao entrada) throws ClearingsServiceException;
		List<RegistroExecucao> consultarUltimosRegistrosExecucao(RegistroExecucao entrada) throws ClearingsServiceException;
	
}
