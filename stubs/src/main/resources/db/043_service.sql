-- Stand-in for the custody profile and permission procedures (SQL Server schema "perfil") of part
-- 043_service, as H2 aliases backed by br.com.elnoza.stubs.db.perfil.PerfilProcedures; the profile
-- table is created by db/023_service.sql (the user procedures read it too). Here: the catalogue of
-- functionality groups, functionalities and operations (master data, no insert procedure), the
-- permissions of each profile (functionality + operation) and its fund/distributor/operator scope.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   pMltCriaPerfilEmpresa01(cEmprWebCtdia, cIndcdAcssoTotDtdor, cIndcdAcssoTotFundo, cIndcdAcssoTotOperd,
--       cIndcdAutrzConfeMovtc, cIndcdPrfilExcvdAdm, iPrfilAcssoWebCtdia, nMduloComplWebCtdia, rPrfilAcsso)
--       -> cdRetorno (0 created, 1 name in use), msgRetorno, cPrfilAcssoWebCtdia
--   pmltAtualizaPerfilCliente01(cPrfilAcssoWebCtdia, mapaPermissoes) -> cdRetorno (1 done), msgRetorno
--   pMltAssociaFundosDistribuidorOperador01(cIndcdAcssoTotFundo, cPrfilAcssoWebCtdia, listaPerfilFundos)
--       -> cdRetorno (0 done), msgRetorno
--   pUpdPerfilAcesso01(cIndcdAutrzConfeMovtc, cPrfilAcssoWebCtdia, iPrfilAcssoWebCtdia, rPrfilAcsso)
--   pSelDadosPerfil01(cPrfilAcssoWebCtdia), pSelDadosPerfilUsuario01(nMduloComplWebCtdia, nUsuarWebCtdia),
--   pSelDadosPerfilEmpresa01(cEmprWebCtdia, nMduloComplWebCtdia) -> profile rows
--   pSelFuncionalidadePerfil01(cPrfilAcssoWebCtdia), pSelGrupoFuncionalidadeOperacao01(cPrfilAcssoWebCtdia,
--       nMduloComplWebCtdia) -> the profile's permissions; pSelGrupoOperacao01() -> the operations
--   pSelValidaPermissaoPerfil01(cFunclWebCtdia, cOperWebCtdia, cPrfilAcssoWebCtdia) -> possuiPermissao S/N
--   pSelDadosPerfilEmpresa02(cEmprWebCtdia, nMduloComplWebCtdia) -> the company's other than access manager's
--   pSelDadosPerfilGestorAcesso01(cPrfilAcssoWebCtdia), pSelDadosPerfilGestorAcesso02(cEmprWebCtdia,
--       nMduloComplWebCtdia) -> the access manager's profile (of that profile's company and module)
--   pSelValidaPerfilGestAcess01(cEmprWebCtdia) -> existePerfilGestorAcesso S/N
--   pSelValidaNomePerfil01(cEmprWebCtdia, iPrfilAcssoWebCtdia) -> existeNomePerfil S/N
--   pDelPerfilEmpresa01(listaPerfilExclusao) -> retorno (1 deleted, -1 a profile still has users)
--   pSelFuncionalidade01(), pSelFuncionalidade02(nMduloComplWebCtdia) -> the functionalities
--   pSelPerfilFuncionalidade01(cEmprWebCtdia, cFunclWebCtdia, nMduloComplWebCtdia) -> the profiles allowed in
--       the functionality, a row per operation
-- Not here (they read fund, distributor, operator and investor data of other parts): pSelDadosPerfilFundo01/02/03,
-- pSelDistribuidorPorListaFundo01, pSelOperadorPorListaDistribuidor01, pSelObterFundoPerfil01,
-- pSelObterCotistaPerfil01, pSelListaCotistaEmpresa01, pSelValidaPermissaoPerfilCotista01,
-- pSelValidaPermissaoPerfilFundoExter01.

CREATE TABLE IF NOT EXISTS perfil.tGrpFunclWebCtdia (
    cGrpFunclWebCtdia  INT PRIMARY KEY,
    iGrpFunclWebCtdia  VARCHAR(60) NOT NULL
);

CREATE TABLE IF NOT EXISTS perfil.tFunclWebCtdia (
    cFunclWebCtdia       INT PRIMARY KEY,
    iFunclWebCtdia       VARCHAR(60) NOT NULL,
    nMduloComplWebCtdia  SMALLINT NOT NULL,
    cGrpFunclWebCtdia    INT NOT NULL
);

CREATE TABLE IF NOT EXISTS perfil.tOperWebCtdia (
    cOperWebCtdia  INT PRIMARY KEY,
    iOperWebCtdia  VARCHAR(60) NOT NULL
);

CREATE TABLE IF NOT EXISTS perfil.tPrfilFunclOperWebCtdia (
    cPrfilAcssoWebCtdia  INT NOT NULL,
    cFunclWebCtdia       INT NOT NULL,
    cOperWebCtdia        INT NOT NULL,
    PRIMARY KEY (cPrfilAcssoWebCtdia, cFunclWebCtdia, cOperWebCtdia)
);

-- 0 in a fund, distributor or operator column: all of them.
CREATE TABLE IF NOT EXISTS perfil.tPrfilFundoWebCtdia (
    cPrfilAcssoWebCtdia  INT NOT NULL,
    cEmprWebCtdia        INT NOT NULL,
    cFundoInvesWebCtdia  INT NOT NULL,
    cDtdorFundoWebCtdia  INT NOT NULL,
    cOperdWebCtdia       INT NOT NULL
);

CREATE ALIAS IF NOT EXISTS perfil.pMltCriaPerfilEmpresa01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pMltCriaPerfilEmpresa01';
CREATE ALIAS IF NOT EXISTS perfil.pmltAtualizaPerfilCliente01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pmltAtualizaPerfilCliente01';
CREATE ALIAS IF NOT EXISTS perfil.pMltAssociaFundosDistribuidorOperador01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pMltAssociaFundosDistribuidorOperador01';
CREATE ALIAS IF NOT EXISTS perfil.pUpdPerfilAcesso01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pUpdPerfilAcesso01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfil01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelDadosPerfil01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilUsuario01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelDadosPerfilUsuario01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilEmpresa01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelDadosPerfilEmpresa01';
CREATE ALIAS IF NOT EXISTS perfil.pSelFuncionalidadePerfil01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelFuncionalidadePerfil01';
CREATE ALIAS IF NOT EXISTS perfil.pSelGrupoFuncionalidadeOperacao01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelGrupoFuncionalidadeOperacao01';
CREATE ALIAS IF NOT EXISTS perfil.pSelGrupoOperacao01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelGrupoOperacao01';
CREATE ALIAS IF NOT EXISTS perfil.pSelValidaPermissaoPerfil01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelValidaPermissaoPerfil01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilEmpresa02 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelDadosPerfilEmpresa02';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilGestorAcesso01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelDadosPerfilGestorAcesso01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilGestorAcesso02 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelDadosPerfilGestorAcesso02';
CREATE ALIAS IF NOT EXISTS perfil.pSelValidaPerfilGestAcess01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelValidaPerfilGestAcess01';
CREATE ALIAS IF NOT EXISTS perfil.pSelValidaNomePerfil01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelValidaNomePerfil01';
CREATE ALIAS IF NOT EXISTS perfil.pDelPerfilEmpresa01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pDelPerfilEmpresa01';
CREATE ALIAS IF NOT EXISTS perfil.pSelFuncionalidade01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelFuncionalidade01';
CREATE ALIAS IF NOT EXISTS perfil.pSelFuncionalidade02 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelFuncionalidade02';
CREATE ALIAS IF NOT EXISTS perfil.pSelPerfilFuncionalidade01 FOR 'br.com.elnoza.stubs.db.perfil.PerfilProcedures.pSelPerfilFuncionalidade01';
