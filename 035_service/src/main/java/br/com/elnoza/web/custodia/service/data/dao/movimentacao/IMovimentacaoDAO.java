/*
 * Persistence contract for fund movements. It covers inserting subscriptions and redemptions in
 * immediate, scheduled and feito-conferido forms, and reading, changing, checking and removing
 * them. It also queries blocks, positions and movements by period. Each kind of redemption insert
 * comes in a pair, with and without a note id, and gerarIdNota returns a Long of the type those
 * overloads take. Boolean checks report a duplicate movement, an already scheduled total
 * redemption, and the ninety-percent net redemption case.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Bloqueio;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoDAOException;

import java.util.Date;
import java.util.List;

public interface IMovimentacaoDAO {


    void inserirMovimentoAplicacaoAgendado(Movimento movimento);

    /**
     * The only insert here that declares a checked exception, so callers must handle
     * MovimentacaoDAOException.
     */
    void inserirMovimentoAplicacao(Movimento movimento) throws MovimentacaoDAOException;

    void inserirMovimentoFeitoConferido(MovimentoConferencia movimento);


    List<Bloqueio> obterBloqueio(EmpresaFundos empresa, Fundo fundo, Cotista cotista, Date dataMovimentacao);

    List<Bloqueio> obterBloqueios(String xmlProc, Date dataAtual);

    void inserirMovimentoResgateTotal(Movimento movimento);

    void inserirMovimentoResgateTotal(Movimento movimento, Long idNota);

    void inserirMovimentoResgateAgendado(Movimento movimento);

    void inserirMovimentoResgateAgendado(Movimento movimento, Long idNota);

    void inserirMovimentoResgate(Movimento movimento);

    void inserirMovimentoResgate(Movimento movimento, Long idNota);

    List<Bloqueio> obterPosicaoBloqueio(Fundo fundo, Cotista cotista, Date dataPosicao);

    Long gerarIdNota();

    boolean existeResgateTotalAgendado(Cotista cotista, Fundo fundo, Date dataMovimento);

    List<Bloqueio> obterMovimentacaoBloqueio(Empresa empresa, Fundo fundo, Cotista cotista, Date dataIni, Date dataFim);


    Movimento obterMovimento(Long idMovimento, Boolean isMovimentoConferencia);

    void removerMovimentoAgendado(Long idMovimento);

    void removerMovimentoFeitoConferido(Long idMovimento);

    void alterarMovimentoAgendado(Long idMovimento, Movimento movimento);

    /**
     * Unlike most lookups here, fund and cotista arrive as strings, and filtro narrows the result
     * further.
     */
    List<PosicaoNota> obterMovimentacaoPeriodo(Empresa empresa, String fundo, String cotista, Date dataInicial, Date dataFinal,
            TipoMovimento tipoMovimento, String filtro);

    void conferirMovimento(MovimentoConferencia movimento);

    void removerMovimento(Long idMovimento);

    MovimentoConferencia obterMovimentoOrigemPendencia(Long idMovimento);

    boolean existeDuplicidadeMovimento(Movimento pMovimento, Boolean isFeitoConferido);


    Boolean isResgateLiquidoSolicitadoMaiorNoventaPorCento(Movimento pMovimento);
}
