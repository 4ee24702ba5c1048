package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Interface para importacao de movimentos Conta Investimento.
 * 
 */
public interface IImportacaoService {

	/**
	 * Metodo para obter registros do arquivo de importacao.
	 * 
	 * @param diretorioArquivos Diretorio dos arquivos para importacao.
	 * @return lista de registros do arquivo de importacao.
	 */
	List<RegistroImportacao> obterRegistrosImportacao(String diretorioArquivos);

	/**
	 * Metodo para obter registros do arquivo.
	 * 
	 * @param diretorioArquivos Diretorio do arquivo.
	 * @param codAssociado Codigo do associado da empresa.
	 * @return lista de registros de importacao para consulta no modelo atual
	 */
	List<RegistroImportacao> obterRegistrosImportacao(String diretorioArquivos, Integer codAssociado);

	/**
	 * Metodo para obter registros de importacao da planilha.
	 * 
	 * @param dataPlanilha dados da planilha.
	 * @return listar de registros de importacao para consulta.
	 * @throws IOException Exception de IO.
	 */
	List<RegistroImportacao> obterRegistrosImportacaoPlanilha(byte[] dataPlanilha) throws IOException;

	/**
	 * Metodo para inserir movimentos de importacao.
	 * 
	 * @param sessaoCustodia bean de sessao.
	 * @param movimentosImportacao lista de movimentos de importacao.
	 * @return ProcessoImportacao retorna o processo de importacao contendo a quantidade de registros.
	 */
	ProcessoImportacao inserirMovimentosImportacao(SessaoCustodia sessaoCustodia,
			List<RegistroImportacao> movimentosImportacao);
	
	/**
	 * Metodo para inserir movimentos de importacao em caso de chamada via servico (WebServices).
	 * 
	 * @param usuario bean usuario.
	 * @param movimentosImportacao lista de movimentos de importacao.
	 * @return ProcessoImportacao retorna o processo de importacao contendo a quantidade de registros.
	 */
	ProcessoImportacao inserirMovimentosImportacao(Usuario usuario,
			List<RegistroImportacao> movimentosImportacao);
	
	/**
	 * Metodo para consultar o processamento da importacao.
	 * 
	 * @param data Data de execucao do processamento.
	 * @param codUsuario Codigo usuario que solicitou a operacao de importacao.
	 * @return ProcessoImportacao lista do processo de importacao.
	 */
	List<ProcessoImportacao> consultarProcessoImportacao(Date data, 
						Long codUsuario);

	/**
	 * Metodo para consultar o processamento da importacao.
	 * 
	 * @param empresa Empresa para restringir a pesquisa.
	 * @param data Data de execucao do processamento.
	 * @param codUsuario Codigo usuario que solicitou a operacao de importacao.
	 * @return ProcessoImportacao lista do processo de importacao.
	 */
	List<ProcessoImportacao> consultarProcessoImportacao(Empresa empresa, Date data, 
						Long codUsuario);

	/**
	 * Metodo para consultar registros do processo de importacao.
	 * 
	 * @param codProcessoImportacao Codigo do processo de importacao.
	 * @return RegistroImportacao lista dos registros processados ou nao.
	 */
	List<RegistroImportacao> consultarRegistrosProcessoImportacao(
			Long codProcessoImportacao);

	/**
	 * Metodo para processar os movimentos de importacao.
	 * 
	 * @param processoImportacao Objeto com os dados do processo
	 * @param custodiante Objeto com os dados do custodiante
	 */
	void processarProcessoImportacao(ProcessoImportacao processoImportacao,
			Usuario custodiante);

	/**
	 * Metodo para reprocessar os movimentos de importacao.
	 * 
	 * @param registroImportacao Objeto com os dados do registro de importacao
	 */
	void alterarRegistroImportacao(RegistroImportacao registroImportacao);

	/**
	 * Metodo para validar o CPF do autorizante.
	 * 
	 * @param strCpf CPF formatado ou nao.
	 * @param codAutorizante Codigo do autorizante.
	 * 
	 * @return boolean TRUE para um CPF valido, caso contrario FALSE.
	 */
	boolean validarCpfAutorizante(String strCpf, Integer codAutorizante);
}
