package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Bloqueio;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentosFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;

import java.util.Date;
import java.util.List;

/**
 * Interface da Movimentacao Service.
 */
public interface IMovimentacaoService {

    /**
     * Inserir agendamento de movimento.
     *
     * @param movimento {@link Movimento}
     * @param idNotaResgatada idNotaResgatada
     * @param usuario {@link Usuario}
     * @deprecated
     */
    @Deprecated
    void inserirMovimento(Movimento movimento, Long idNotaResgatada,
            Usuario usuario);
    
    /**
     * Inserir agendamento de movimento quando chamada via WebServices.
     *
     * @param movimento {@link Movimento}
     * @param isReplicacao Indica se é chamada é de Replicação
     */
    void inserirMovimentoWebServices(Movimento movimento, boolean isReplicacao);
    
    /**
     * Obter data liquidacao fisica.
     *
     * @param movimento beans de {@link Movimento}
     * @return Date {@link Date}
     */
    Date obterDataLiquidacaoFisica(Movimento movimento);
    
    /**
	 * Obter data liquidacao financeira.
	 * 
	 * @param movimento bean de {@link Movimento}
	 * @return Date {@link Date}
	 */
	Date obterDataLiquidacaoFinanceira(Movimento movimento);
	
    /**
     * Obter bloqueio.
     * 
     * @param empresaFundos {@link EmpresaFundos}
     * @param fundo {@link Fundo}
     * @param cotista {@link Cotista}
     * @param dataBloqueio {@link Date}
     * @return List {@link List}
     */
	List<Bloqueio> obterBloqueio(EmpresaFundos empresaFundos, Fundo fundo, Cotista cotista,
			Date dataBloqueio);
    
    /**
     * Obter bloqueios.
     * 
     * @param xmlProc {@link String}
     * @param dataConsulta {@link Date}
     * @return List {@link List}
     */
	List<Bloqueio> obterBloqueios(String xmlProc, Date dataConsulta);
    
    /**
     * Obter posicao bloqueio.
     *
     * @param fundo {@link Fundo}
     * @param cotista {@link Cotista}
     * @param dataBloqueio {@link Date}
     * @return List {@link List}
     */
    List<Bloqueio> obterPosicaoBloqueio(Fundo fundo, Cotista cotista, Date dataBloqueio);
    
    /**
     * Obter id da nota.
     * 
     * @return Long (IdNota).
     */
    Long gerarIdNota();
    
    /**
     * Exite resgate total agendado Nota.
     *
     * @param cotista cotista
     * @param fundo {@link Fundo}
     * @param dataSolicitacao {@link Date}
     * @return boolean
     */
    boolean existeResgateTotalAgendado(Cotista cotista, Fundo fundo, Date dataSolicitacao);
    
    /**
     * Obter movimentacao por bloqueios.
     * 
     * @param empresaFundos {@link Empresa}
     * @param fundo {@link Fundo}
     * @param cotista {@link Cotista}
     * @param dataInicio {@link Date}
     * @param dataFim {@link Date}
     * @return List {@link List}
     */
	List<Bloqueio> obterMovimentacaoBloqueio(Empresa empresaFundos, Fundo fundo, Cotista cotista,
			Date dataInicio, Date dataFim);
	
	/**
	 * Obter movimento.
	 *
	 * @param codigoMovimento idMovimento
	 * @return Movimento {@link Movimento}
	 */
	Movimento obterMovimento(Long codigoMovimento);
	
	/**
	 * Obter o id da conferencia a partir do Movimento (idMovimento).
	 *
	 * @param idMovimento idMovimento
	 * @return Movimento {@link Movimento}
	 */
	Movimento obterMovimentoConferencia(Long idMovimento);
	
	/**
	 * Remover movimento agendado.
	 *
	 * @param codigoMovimento codigo do movimento
	 * @deprecated
	 */
	@Deprecated
	void removerMovimentoAgendado( Long codigoMovimento );
	
	/**
	 * Excluir movimento agendado.
	 *
	 * @param movimento {@link Movimento}
	 */
	void excluirMovimentoAgendado(Movimento movimento);
	
	/**
	 * Remover movimento feito conferido.
	 *
	 * @param codigoMovimento codigo do movimento
	 * @deprecated
	 */
	@Deprecated
	void removerMovimentoFeitoConferido(Long codigoMovimento);
	
	/**
	 * Excluir movimento feito conferido.
	 *
	 * @param idConferencia {@link Long}
	 */
	void excluirMovimentoFeitoConferido(Long idConferencia);
	
	/**
	 * Alterar movimento agendado.
	 *
	 * @param codigoMovimento codigo do movimento
	 * @param movimento beans de {@link Movimento}
	 */
	void alterarMovimentoAgendado( Long codigoMovimento, Movimento movimento );

	/**
	 * Obter movimentacao por periodo.
	 * 
	 * @param cotistas Cotista
	 * @param fundos Fundo
	 * @param dataInicio {@link Date}
	 * @param dataFim {@link Date}
	 * @param tipoMovimento {@link TipoMovimento}
	 * @param tipoClearing {@link String}
	 * @return List {@link List}
	 */
	List<MovimentosFundo> obterMovimentacaoPeriodo(List<Cotista> cotistas,
							List<Fundo> fundos,
							Date dataInicio, Date dataFim, TipoMovimento tipoMovimento, String tipoClearing);
	
	/**
	 * Conferir movimento.
	 * 
	 * @param movimento {@link Movimento}
	 * @return O Mensagem de conferencia do movimento.
	 */
	String conferirMovimento(Movimento movimento);
	
	/**
	 * Verifica se o movimento acusa reenvio.
	 *
	 * @param movimento Objeto do movimento
	 * @param usuario Usuario que solicitou o movimento
	 * 
	 * @return boolean para indicar se o movimento ja foi feito
	 */
	boolean  existeDuplicidadeMovimento( Movimento movimento, Usuario usuario );
	
	/**
	 * Retorna se o resgate em valor liquido solicitado e maior que noventa porcento do valor total da posicao do cotista no fundo.
	 * 
	 * @param movimento Objeto movimento
	 * @return Retorna true caso o resgate em valor liquido solicitado seja maior que noventa porcento do valor total da posicao do cotista no fundo. 
	 */
	Boolean isResgateLiquidoSolicitadoMaiorNoventaPorCento(Movimento movimento);
	
	/**
	 * Valida se o tipo de movimento informado eh compativel com o padrao do fundo do cotista.</p>
	 * 
	 * Caso nao seja compativel, o sistema emite mensagem de excecao.
	 * 
	 * @param fundo Objeto do fundo
	 * @param tipoMovimento Tipo de movimento
	 */
	void validarFundoTipoMovimento(Fundo fundo, TipoMovimento tipoMovimento);
}
