/*
 * Persistence contract for import processes. A process is created for a company and user, and its
 * records are inserted under the process id. Records and process status are then updated, and
 * processes and their records are queried back. The deprecated creation and listing methods take a
 * session or no company, while the others take the Empresa explicitly. validarCpfAutorizante
 * checks a CPF against a company id.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

import java.util.Date;
import java.util.List;

public interface IImportacaoDAO {

    void inserirMovimentoImportacao(RegistroImportacao pRegistroMov, Integer idImportacao);

    @Deprecated
    ProcessoImportacao inserirProcessoImportacao(SessaoCustodia sessao, int qtdRegistros);

    ProcessoImportacao inserirProcessoImportacao(Empresa empresa, Usuario usuario);

    void atualizarProcessoImportacao(ProcessoImportacao processo);

    @Deprecated
    List<ProcessoImportacao> consultarProcessoImportacao(Date dataProcesso, Long protocolo);

    List<ProcessoImportacao> listarProcessosImportacao(Empresa empresa, Date dataProcesso, Long protocolo);

    List<RegistroImportacao> consultarRegistrosProcessoImportacao(Integer idProcessoImportacao);

    void atualizarStatusProcessoImportacao(ProcessoImportacao processo, boolean inicioProcesso, boolean terminoProcesso);

    void atualizarRegistroImportacao(RegistroImportacao registro);
    
    Boolean validarCpfAutorizante(String cpfContido, Integer pIdEmpresa);

}
