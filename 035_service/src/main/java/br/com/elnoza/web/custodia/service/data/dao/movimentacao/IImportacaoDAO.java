package br.com.elnoza.web.custodia.service.data.dao.movimentacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.util.Date;
import java.util.List;

public interface IImportacaoDAO {

    void inserirMovimentoImportacao(RegistroImportacao pRegistroMov, Integer idSequencia);

    @Deprecated
    ProcessoImportacao inserirProcessoImportacao(SessaoCustodia parametro, int tipoParametro);

    ProcessoImportacao inserirProcessoImportacao(Empresa empresa, Usuario usuario);

    void atualizarProcessoImportacao(ProcessoImportacao processo);

    @Deprecated
    List<ProcessoImportacao> consultarProcessoImportacao(Date dataLimite, Long idEmpresa);

    List<ProcessoImportacao> listarProcessosImportacao(Empresa empresa, Date dataLimite, Long idProcessoImportacaoAnterior);

    List<RegistroImportacao> consultarRegistrosProcessoImportacao(Integer idProcessoImportacao);

    void atualizarStatusProcessoImportacao(ProcessoImportacao processo, boolean processarTodos, boolean processarIndividual);

    void atualizarRegistroImportacao(RegistroImportacao registro);
    
    Boolean validarCpfAutorizante(String cpfContido, Integer pIdEmpresa);

}
